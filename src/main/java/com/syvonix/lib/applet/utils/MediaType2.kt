/*
 * Kinds of media saved to the device's albums.
 */
package com.syvonix.lib.applet.utils

enum class MediaType2(val mimePrefix: String) {
    IMAGE("image/"), VIDEO("video/"), AUDIO("audio/")
}
