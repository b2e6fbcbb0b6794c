/*
 * The file of a stream-loaded applet's resource (path relative to the applet's root, or absolute):
 * where the stream cache or the unpacked source holds it (FileUtils.getResPath).
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.main.host.Host
import java.io.File

object StreamLoadUtil {

    @JvmStatic
    fun getStreamResFile(host: Host, path: String?): File = FileUtils.getResPath(host, path.orEmpty())
}
