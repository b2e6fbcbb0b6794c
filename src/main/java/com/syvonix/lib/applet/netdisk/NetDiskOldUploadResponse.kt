/*
 * Carries two string identifiers, netdiskID and resourceID, as an immutable value.
 */
package com.syvonix.lib.applet.netdisk

internal data class NetDiskOldUploadResponse(val netdiskID: String, val resourceID: String)
