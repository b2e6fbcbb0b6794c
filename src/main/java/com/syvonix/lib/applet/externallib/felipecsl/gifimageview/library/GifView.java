/*
 * A view that shows GIF data: setGif gives the bytes, start/stop run the animation.
 * (Java, so that Kotlin callers read the size as gifWidth/gifHeight while implementers override the getters.)
 */
package com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library;

public interface GifView {
    void setGif(byte[] data);

    void start();

    void stop();

    int getGifWidth();

    int getGifHeight();
}
