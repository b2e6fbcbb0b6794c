/*
 * The help pages' browser (route browser/helper): loads the page the link's "url" names in a
 * DCWebView, shows the page's title, reloads it when pulled down, and goes back in the page history
 * before closing.
 */
package cool.dingstock.appbase.webview

import android.os.Bundle
import com.tencent.smtt.sdk.WebViewClient
import cool.dingstock.appbase.databinding.ActivityHelperWebBinding
import cool.dingstock.appbase.delegate.DCWebViewControllerDelegate
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity

class HelperWebActivity : VMBindingActivity<BaseViewModel, ActivityHelperWebBinding>(), DCWebViewControllerDelegate {

    override fun moduleTag(): String = "common"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val web = viewBinding.webViewWv
        web.setControllerDelegate(this)
        web.setWebViewClient(WebViewClient())
        web.setWebChromeClient(DCChromeClient())
        viewBinding.swipeRefreshLayout.setEnableLoadMore(false)
        uri?.getQueryParameter("url")?.takeIf { it.isNotEmpty() }?.let { web.loadUrl(it) }
    }

    override fun initListeners() {
        viewBinding.webviewIvBack.setOnClickListener { onBackPressed() }
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewBinding.webViewWv.reload()
            it.finishRefresh()
        }
    }

    override fun setTitleBarTitle(title: String?) {
        viewBinding.webviewTvTitle.text = title ?: ""
    }

    override fun onBackPressed() {
        if (viewBinding.webViewWv.canGoBack()) viewBinding.webViewWv.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        viewBinding.webViewWv.setControllerDelegate(null)
        super.onDestroy()
    }
}
