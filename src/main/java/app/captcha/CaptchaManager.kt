/*
 * Shows a full-screen, transparent, undimmed dialog whose WebView loads a bundled captcha page,
 * then sends the page's answer to the stored ICaptchaCallback. show() stores the callbacks and
 * wires the WebView. The page then calls getData on jsBridge, which parses the result, closes the
 * dialog and drops the WebView reference.
 */
package app.captcha

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cool.dingstock.lib_base.json.JSONHelper
import cool.dingstock.appbase.R
import cool.dingstock.lib_base.entity.bean.account.NameValueBean
import cool.dingstock.appbase.net.api.account.callback.ICaptchaCallback
import cool.dingstock.appbase.widget.dialog.CaptchaDialogFactory

/**
 * 人机验证
 */
class CaptchaManager {

    var webView: WebView? = null

    var cancelListener: CaptchaDialogFactory.OnVerifyCancelListener? = null

    var callback: ICaptchaCallback? = null

    fun show(
        context: Context,
        lifecycle: Lifecycle,
        captchaCallback: ICaptchaCallback,
        onCancelListener: CaptchaDialogFactory.OnVerifyCancelListener
    ) {
        callback = captchaCallback
        cancelListener = onCancelListener
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_dialog_captcha)
        dialog.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.dimAmount = 0.0f
        }

        webView = dialog.findViewById(R.id.dialogWebView)
        // If the layout has no such WebView, the dialog is never shown.
        webView ?: return
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.settings?.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            // JavaScript must be enabled so the page can call the bridge registered below.
            javaScriptEnabled = true
        }
        webView?.webViewClient = CaptchaWebViewClient()
        // The page script must use the name jsBridge to reach getData.
        webView?.addJavascriptInterface(JsBridge(dialog), "jsBridge")
        webView?.loadUrl("file:///android_asset/captcha.html")
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    dialog.dismiss()
                    webView = null
                }
            }
        }
        lifecycle.addObserver(observer)
        dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
        dialog.setOnCancelListener { cancelListener?.onVerifyCancel() }
        dialog.show()
    }


    inner class JsBridge(val dialog: Dialog) {
        @JavascriptInterface
        fun getData(data: String) {
            Log.d("capchaManager", data)
            // An empty string reports a null result. JSON that fails to parse gives no callback at
            // all, yet the dialog still closes.
            if (data.isEmpty()) {
                callback?.onResult(null)
            } else {
                val res: NameValueBean? = JSONHelper.fromJson(data, NameValueBean::class.java)
                res?.let { callback?.onResult(it) }
            }
            dialog.dismiss()
            webView = null
        }
    }

    class CaptchaWebViewClient : WebViewClient() {
        /**
         * Every non-null URL loads in this same WebView and true is returned, so navigation stays
         * inside the dialog.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if(url != null) {
                view?.loadUrl(url)
            }
            return true
        }
    }

    companion object
}
