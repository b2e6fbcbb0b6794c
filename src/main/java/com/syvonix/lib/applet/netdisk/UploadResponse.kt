/*
 * Wraps a single string id as an immutable value holder.
 */
package com.syvonix.lib.applet.netdisk

internal data class UploadResponse(val id: String)
