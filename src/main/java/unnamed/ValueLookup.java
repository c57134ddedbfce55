/*
 * Maps list entries to ints through a subclass's computeValue, giving -255 for a null entry. A key
 * lookup returns -404 when the key is missing.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.List;

public abstract class ValueLookup<T> {

    public final int getValueAt(List<T> items, int index) {
        // An index outside the list throws IndexOutOfBoundsException.
        T value = items.get(index);
        if (value != null) {
            return computeValue(value);
        }
        return -255;
    }

    public final int getValueByKey(int key) {
        return values.get(key, -404);
    }

    protected abstract int computeValue(T value);

    private SparseIntArray values = new SparseIntArray();

}
