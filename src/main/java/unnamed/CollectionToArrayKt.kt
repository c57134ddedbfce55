package unnamed

import java.util.Arrays

/**
 * Zero length, so every empty result can share it.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

/**
 * Copies the elements of [collection] into a new array sized to the number of elements
 * actually returned by its iterator.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // size is only a hint. The result is grown or trimmed to the number of elements the iterator
    // actually returned.
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by half, capped just below the largest allocatable array size
                    var newSize = (i * 3 + 1) ushr 1
                    // newSize <= i only when i * 3 + 1 overflows Int. Normal growth: i = 4 gives
                    // 6.
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended early, so the array is trimmed to the i elements read.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Copies the elements of [collection] into [array] when it is large enough, otherwise into a new
 * array of the same component type. When [array] itself is used and has room left, the slot after
 * the last element is set to null.
 */
@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    // A null first slot marks the end of an empty result inside the caller's array.
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    // A new array keeps the runtime component type of the caller's array.
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // grow by half, capped just below the largest allocatable array size
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // The caller's array had room, so the slot after the last element is nulled to mark
            // the end.
            if (result === array) {
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}
