/*
 * Carries an originId string and a path string as an immutable value.
 */
package com.syvonix.lib.applet.netdisk

internal data class NetDiskUploadResponse(val originId: String, val path: String)
