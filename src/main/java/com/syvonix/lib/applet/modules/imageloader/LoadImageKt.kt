@file:JvmName("LoadImageKt")

package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the image at url (web or local path) in imageView. */
fun Context.loadImage(imageView: ImageView, url: String?) {
    if (url.isNullOrBlank()) return
    Glide.with(imageView).load(if (url.startsWith("/")) java.io.File(url) else url).into(imageView)
}

/** Shows the image at path in imageView. */
@JvmName("loadImageInto")
fun loadImage(context: Context, imageView: ImageView, path: String?) = context.loadImage(imageView, path)
