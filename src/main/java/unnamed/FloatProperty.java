/*
 * Property base for float values. The inherited set() casts its arguments and unboxes the Float,
 * so subclasses implement only the primitive setValue.
 */
package unnamed;

import android.util.Property;

public abstract class FloatProperty<T> extends Property {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setValue(T object, float value);

    public final void setValue(T object, Float value) {
        setValue(object, value.floatValue());
    }

    @SuppressWarnings("unchecked") // The inherited set() gets a T as its first argument.
    @Override
    public void set(Object object, Object value) {
        // A null value throws NullPointerException when it is unboxed.
        setValue((T) object, (Float) value);
    }

}
