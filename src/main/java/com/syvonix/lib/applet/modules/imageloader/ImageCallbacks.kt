package com.syvonix.lib.applet.modules.imageloader

import android.graphics.Bitmap
import java.io.File

/** Told the outcome of loading an image. */
interface ImageLoaderCallback<R> {
    fun onLoadSuccess(r: R)
    fun onLoadFailure()
}

/** Receives the image as a bitmap. */
interface BitmapCallback : ImageLoaderCallback<Bitmap>

/** Receives the image as a file in the image cache. */
interface FileCallback : ImageLoaderCallback<File>
