package cool.dingstock.appbase.helper.bp

import cool.dingstock.lib_base.util.LogUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 重定向拦截器
 */
class RedirectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (response.code == 302) {
            response.headers["Location"]?.apply {
                LogUtil.e("重定向一次:${request.url} -> $this")
                val url = if (startsWith("//")) {
                    "https:$this"
                } else {
                    request.url.resolve(this)?.toString() ?: this
                }
                response.close()
                response = chain.proceed(request.newBuilder().url(url).build())
            }
        }
        return response
    }


}
