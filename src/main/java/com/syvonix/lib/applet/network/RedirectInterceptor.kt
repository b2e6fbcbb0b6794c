/*
 * Follows redirects in a loop: while r() holds on the latest response, Location is resolved
 * against that response's URL and a rebuilt request is sent again.
 */
package com.syvonix.lib.applet.network

import okhttp3.Interceptor
import okhttp3.Response

class RedirectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)

        while (response.isRedirect) {
            val location = response.header("Location")
            // The loop stops only when the response is no redirect, Location is missing, or it cannot be resolved,
            // returning the last response.
            if (location.isNullOrEmpty()) {
                break
            }
            val url = response.request.url.resolve(location) ?: break
            request = request.newBuilder().url(url.toString()).build()
            response.close()
            response = chain.proceed(request)
        }

        return response
    }
}
