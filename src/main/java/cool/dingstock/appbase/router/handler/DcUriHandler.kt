/*
 * Acts as the root router handler: it runs the lead-parameters interceptor, then offers each
 * request to its child handlers in descending priority, from the 501 mini-program handlers down to
 * the 100 web fallback. It also folds the app's host spellings into one route lookup. A global
 * listener turns a failed route into a long toast.
 */
package cool.dingstock.appbase.router.handler

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import com.sankuai.waimai.router.common.UriAnnotationHandler
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import cool.dingstock.appbase.router.interceptor.DcLeadParametersInterceptor
import cool.dingstock.lib_base.util.Logger
import cool.dingstock.lib_base.util.ToastUtil
import router.RouterHost

class DcUriHandler(context: Context) : DefaultRootUriHandler(context) {

    // Every spelling of the app's own host is one host: a link on any of them takes the route that
    // the app host (RouterHost, which the route constants use) registers for its path, else the
    // route that another spelling registers.
    override fun createUriAnnotationHandler(): UriAnnotationHandler = object : UriAnnotationHandler() {
        // For a host in APP_HOSTS, routes are looked up under RouterHost.HOST first and then under
        // every spelling in APP_HOSTS. Any other host, including null, is looked up only as given.
        override fun lookupHosts(host: String?): List<String?> =
            if (host in CommonUriHandler.APP_HOSTS) listOf(RouterHost.HOST) + CommonUriHandler.APP_HOSTS else listOf(host)
    }

    init {
        addChildHandler(MpaasTinyUriHandler(), 501);
        addChildHandler(AppletOpenHandler(), 501);
        addChildHandler(ExternalUriHandler(), 500);
        addChildHandler(ShareUriHandler(), 499);
        addChildHandler(MpUriHandler(), 498);
        addChildHandler(BpUriHandler(), 450);
        addChildHandler(CommonUriHandler(), 400);
        addChildHandler(InnerUriHandler(), 100);
        addInterceptor(DcLeadParametersInterceptor())
        setGlobalOnCompleteListener(object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {

            }

            override fun onError(
                request: UriRequest,
                resultCode: Int
            ) {
                Logger.log(request.toFullString())
                // A message set by the failing handler takes precedence. Without one, only
                // CODE_NOT_FOUND gets the generic unsupported-link text, and other codes end with
                // an empty message and so show no toast.
                var error = request.getStringField("com.sankuai.waimai.router.core.error.msg", null)
                if (TextUtils.isEmpty(error)) {
                    error = if (resultCode == UriResult.CODE_NOT_FOUND) {
                        "不支持的跳转链接"
                    } else {
                        ""
                    }
                }
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.getInstance().postToast(request.context, error, Toast.LENGTH_LONG)
                }
            }
        })

    }
}
