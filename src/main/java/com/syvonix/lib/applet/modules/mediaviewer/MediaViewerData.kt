/*
 * One item of the media viewer: an image (type 1) or a video (type 2) by URL or local path, an
 * optional poster for a video, and whether long-pressing it offers the save menu.
 */
package com.syvonix.lib.applet.modules.mediaviewer

import java.io.Serializable

data class MediaViewerData(
    val type: Int,
    val url: String,
    val poster: String? = null,
    val showMenu: Boolean = false
) : Serializable {

    constructor(type: Int, url: String, showMenu: Boolean) : this(type, url, null, showMenu)

    /** A video starts playing as soon as it is shown. */
    var isAutoPlay: Boolean = false

    val isImage: Boolean get() = type == TYPE_IMAGE

    val isVideo: Boolean get() = type == TYPE_VIDEO

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        private const val serialVersionUID = 1L
    }
}
