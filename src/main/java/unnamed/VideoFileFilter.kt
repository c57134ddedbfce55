/*
 * Accepts entries that are not directories and whose names end in .mp4 or .3gp, in any letter
 * case.
 */
package unnamed

import java.io.File
import java.io.FilenameFilter

internal object VideoFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        return !File(dir, name).isDirectory &&
                (name.lowercase().endsWith(".mp4") ||
                        name.lowercase().endsWith(".3gp"))
    }
}
