/*
 * Orders files newest first by last-modified time, for sorting file lists.
 */
package unnamed

import java.io.File

internal object FileDateComparator : java.util.Comparator<File> {
    override fun compare(f1: File, f2: File): Int {
        return compareByLastModified(f1, f2)
    }

    fun compareByLastModified(f1: File, f2: File): Int {
        return try {
            if (f2.lastModified() < f1.lastModified()) {
                -1
            } else if (f2.lastModified() == f1.lastModified()) {
                0
            } else {
                1
            }
        } catch (ex: Exception) {
            // Any exception while reading the times treats the two files as equal.
            0
        }

    }
}
