package com.syvonix.lib.applet.ipc;

import android.graphics.Bitmap;

/** Receives a picture of an applet's screen (null when none could be taken). */
public interface PictureCallback {
    void onPictureCaptured(Bitmap bitmap);
}
