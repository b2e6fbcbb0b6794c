/*
 * Passes the configured path, plus the output file's parent directory and name, to
 * FileUtils2.saveFile and returns its File result.
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.utils.FileUtils2
import java.io.File

internal class FileOutputMapper(private val path: String) : (File) -> File? {
    override fun invoke(output: File): File? {
        return FileUtils2().saveFile(path, output.parent, output.name)
    }
}
