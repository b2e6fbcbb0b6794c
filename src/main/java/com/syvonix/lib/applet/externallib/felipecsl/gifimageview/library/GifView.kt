/*
 * A view that shows GIF data: setGif gives the bytes, start/stop run the animation.
 */
package com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library

interface GifView {
    fun setGif(data: ByteArray)
    fun start()
    fun stop()
    fun getGifWidth(): Int
    fun getGifHeight(): Int
}
