/*
 * The loading page used when the host app names none: the applet's title and avatar while it
 * loads, its name and the reason when it fails.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader

/**
 * The default loading page, used when the host app names none; it fills the title and avatar on
 * the loading layout and the title and message on the failure layout of its base class.
 */
class FinAppletDefaultLoadingPage(context: Context) : IFinAppletLoadingPage(context) {

    override fun getLoadingLayoutRes(): Int = R.layout.fin_applet_default_loading

    override fun getFailureLayoutRes(): Int = R.layout.fin_applet_default_loading_failure

    override fun onUpdate(appTitle: String, appAvatarUrl: String) {
        loadingLayout.findViewById<TextView>(R.id.tvLoadingTitle)?.text = appTitle
        // A blank url loads nothing, so the avatar keeps whatever image the loading layout gives
        // it; reading loadingLayout in the line before has already inflated and attached it.
        if (appAvatarUrl.isBlank()) return
        ImageLoader.get(context).load(appAvatarUrl, object : BitmapCallback {
            override fun onLoadSuccess(r: Bitmap) {
                // View.post runs the update on this view's UI thread, so the bitmap is set there
                // whichever thread the loader calls back on.
                post { loadingLayout.findViewById<ImageView>(R.id.ivLoadingAvatar)?.setImageBitmap(r) }
            }

            // A failed load leaves the avatar unchanged.
            override fun onLoadFailure() {
            }
        })
    }

    override fun onLoadingFailure(msg: String) {
        // The message-only form shows an empty title.
        onLoadingFailure("", msg)
    }

    override fun onLoadingFailure(title: String, msg: String) {
        // With ?. a layout that lacks either id simply skips that text.
        failureLayout.findViewById<TextView>(R.id.tvLoadingFailedTitle)?.text = title
        failureLayout.findViewById<TextView>(R.id.tvLoadingFailedMsg)?.text = msg
    }
}
