/*
 * Property base for int values. set() casts to T and Integer, and the boxed setValue unboxes the
 * value before calling the primitive one that subclasses implement.
 */
package unnamed;

import android.util.Property;

public abstract class IntProperty<T> extends Property {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    public abstract void setValue(T object, int value);

    public final void setValue(T object, Integer value) {
        setValue(object, value.intValue());
    }

    @SuppressWarnings("unchecked") // The inherited set() gets a T as its first argument.
    @Override
    public void set(Object object, Object value) {
        setValue((T) object, (Integer) value);
    }

}
