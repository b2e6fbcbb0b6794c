/*
 * The plain browser (route /browser/default): loads the page the link's "url" names in the
 * platform web view, shows the page's title, plays a page's full-screen video over the page, and
 * goes back in the page history before closing.
 */
package cool.dingstock.appbase.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import cool.dingstock.appbase.databinding.ActivityDcDefaultWebViewBinding
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity

/**
 * Uses the platform WebView from its layout binding, not DCWebView, with its own WebChromeClient
 * instead of DCChromeClient.
 */
class DcDefaultWebViewActivity : VMBindingActivity<BaseViewModel, ActivityDcDefaultWebViewBinding>() {

    /**
     * Non-null exactly while a page's full-screen view is shown; onBackPressed checks it before
     * anything else.
     */
    private var fullView: View? = null
    /**
     * Kept until the page's full-screen view is hidden, when it is told once.
     */
    private var fullViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun moduleTag(): String = "common"

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val web = viewBinding.webViewWv
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                viewBinding.commonTitlebarTitleTv.text = title ?: ""
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                fullView = view
                fullViewCallback = callback
                // The page's view goes into the videoFullView container, which stays shown over
                // the page until onHideCustomView hides it again.
                viewBinding.videoFullView.addView(view)
                viewBinding.videoFullView.visibility = View.VISIBLE
            }

            override fun onHideCustomView() {
                viewBinding.videoFullView.removeAllViews()
                viewBinding.videoFullView.visibility = View.GONE
                fullView = null
                // The field is cleared before the call, so a hide re-entered from
                // onCustomViewHidden finds no callback and cannot call it twice.
                val callback = fullViewCallback
                fullViewCallback = null
                callback?.onCustomViewHidden()
            }
        }
        // A missing or empty url loads nothing.
        uri?.getQueryParameter("url")?.takeIf { it.isNotEmpty() }?.let { web.loadUrl(it) }
    }

    override fun initListeners() {
        viewBinding.commonTitlebarLeftTxt.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        when {
            // Back first leaves full-screen video by the same hide path the page would use, then
            // steps back in history, and only then closes.
            fullView != null -> viewBinding.webViewWv.webChromeClient?.onHideCustomView()
            viewBinding.webViewWv.canGoBack() -> viewBinding.webViewWv.goBack()
            else -> super.onBackPressed()
        }
    }
}
