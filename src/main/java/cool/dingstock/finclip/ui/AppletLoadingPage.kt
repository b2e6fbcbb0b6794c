/*
 * Supplies the custom loading and failure screens shown while an applet starts. The base class
 * inflates the two returned layouts into loadingLayout and failureLayout. onUpdate fills in the
 * title and loads the avatar asynchronously. The two-argument onLoadingFailure writes the title
 * and message into the failure view.
 */
package cool.dingstock.finclip.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader

import cool.dingstock.appbase.R

/**
 * [IFinAppletLoadingPage]
 * 宿主通过[IFinAppletLoadingPage]接口，
 * 实现自定义加载页
 */
class AppletLoadingPage(context: Context)  : IFinAppletLoadingPage(context) {

    override fun getLoadingLayoutRes(): Int {
        return R.layout.layout_loading_view
    }

    override fun getFailureLayoutRes(): Int {
        return R.layout.layout_loading_failure_view
    }

    override fun onLoadingFailure(msg: String) {

    }

    override fun onUpdate(appTitle: String, appAvatarUrl: String) {
        // The title is set right away, while the avatar arrives later through the ImageLoader
        // callback.
        loadingLayout.findViewById<TextView>(R.id.tvTitle).text = appTitle
        ImageLoader.get(context).load(appAvatarUrl, object : BitmapCallback {

            override fun onLoadSuccess(r: Bitmap) {
                val ivAvatar = loadingLayout.findViewById<RoundedImageView>(R.id.ivAvatar)
                // The bitmap callback may run off the main thread, and views may only be touched
                // on the main thread. So on a worker thread the assignment is posted through the
                // inherited handler.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ivAvatar.setImageBitmap(r)
                } else {
                    handler.post {
                        ivAvatar.setImageBitmap(r)
                    }
                }
            }

            // When loading fails, the avatar view keeps whatever image the layout gives it.
            override fun onLoadFailure() {

            }
        })
    }

    /**
     * Only this overload fills the failure view; the single-argument overload leaves it unchanged.
     */
    override fun onLoadingFailure(title: String, msg: String) {
        failureLayout.findViewById<TextView>(R.id.tvLoadingFailedTitle).text = title
        failureLayout.findViewById<TextView>(R.id.tvLoadingFailedMsg).text = msg
    }

}
