/*
 * One test gives ClientConfigurer.getDownloadName a built OkHttp response whose
 * Content-Disposition uses the encoded filename* form. It expects report+2024.pdf back, so the
 * plus sign must not be read as a space.
 */
package com.syvonix.lib.applet.utils

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The name an applet's downloadFile gives the file, as the server's Content-Disposition names it. */
@RunWith(RobolectricTestRunner::class)
class ClientConfigurerTest {

    @Test
    fun anEncodedFileNameKeepsItsPlusSign() {
        val response = Response.Builder()
            .request(Request.Builder().url("https://files.example/download/42").build())
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .header("Content-Disposition", "attachment; filename*=UTF-8''report+2024.pdf")
            .build()
        assertEquals("report+2024.pdf", ClientConfigurer.getDownloadName(response))
    }
}
