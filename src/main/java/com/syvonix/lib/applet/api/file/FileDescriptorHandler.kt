/*
 * The file-descriptor side of the applet file system (open/read/write/close/stat ...) is FileApi;
 * FileApiInitializer makes it for a host (lazily, as FileApi2 asks).
 */
package com.syvonix.lib.applet.api.file

import com.syvonix.lib.applet.main.host.Host

typealias FileDescriptorHandler = FileApi

class FileApiInitializer(private val host: Host) : () -> FileDescriptorHandler {
    override fun invoke(): FileDescriptorHandler = FileApi(host)
}
