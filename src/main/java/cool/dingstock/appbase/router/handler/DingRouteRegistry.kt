/*
 * Builds the app's URI router. Handlers are registered with priorities that set their order in the
 * chain, an interceptor is added for requests, and a listener turns failed routes into a toast.
 */
package cool.dingstock.appbase.router.handler

import android.content.Context
import android.text.TextUtils
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import cool.dingstock.appbase.router.interceptor.DcLeadParametersInterceptor
import routerbase.BaseUriRouter
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.ToastHelper

class DingRouteRegistry(context: Context) : BaseUriRouter(context) {
    /**
     * On error, logs the full request and takes the message the router stored on it. If there is
     * none, a 404 maps to an unsupported-link message; other codes without a stored message show
     * no toast.
     */
    class RouteErrorListener : OnCompleteListener {
        override fun onSuccess(request: UriRequest) {}
        override fun onError(request: UriRequest, resultCode: Int) {
            LogUtil.log(request.toFullString())
            var msg = request.getStringField("com.sankuai.waimai.router.core.error.msg", null)
            if (TextUtils.isEmpty(msg)) {
                // 这里是内置的错误，你也可以自己映射为string之后返回
                if (resultCode == 404) {
                    msg = "不支持的跳转链接"
                }
            }
            if (!TextUtils.isEmpty(msg)) {
                ToastHelper.getInstance().show(request.context, msg, 1)
            }
        }
    }

    //Handler优先级
    //CommonUriHandler   400优先级   原生的Activity进行处理
    init {

        //账号相关的
        addHandler(AccountLoginHandler(), 502)
        //处理applet链接打开
        addHandler(AppletOpenHandler(), 501)
        // Some handlers match overlapping URLs, such as MiniProgramHandler's substring test and
        // WebUrlHandler's external-http test, so changing a priority can change which handler
        // claims a link.
        addHandler(ExternalUriHandler(), 500)
        //跳转到app内部的
        addHandler(AppInternalHandler(), 499)
        //跳转到微信小程序
        addHandler(MiniProgramHandler(), 498)

        addHandler(BpUriHandler(), 450)
        addHandler(CommonUriHandler(), 400)
        //原生和ACH都无法处理的最后尝试方式
        addHandler(WebUrlHandler(), 100)
        //DcLeadParametersInterceptor实现 引导进来的参数传递给到引导后的页面
        addInterceptor(DcLeadParametersInterceptor())
        setErrorListener(RouteErrorListener())
    }
}
