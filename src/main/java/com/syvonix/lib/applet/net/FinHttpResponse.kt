/*
 * Exposes a response body as a stream or as text, and either returns null when there is no body.
 */
package com.syvonix.lib.applet.net

import okhttp3.Response
import java.io.InputStream

class FinHttpResponse constructor(private val response: Response) {

    fun stream(): InputStream? = response.body?.byteStream()

    fun string(): String? = response.body?.string()

}
