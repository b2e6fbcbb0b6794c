/*
 * Sends a report about the host app and device at most once every seven days. scheduleReport
 * checks the stored time of the last report and waits a random 2 to 10 seconds. It then waits for
 * the next idle moment of the posting thread's queue and passes buildRecord and sendRecord to
 * submitTask. sendRecord signs the JSON body with SM digests, stores lastReportTime and queues the
 * POST on the shared OkHttp client. ReportCallback only closes the response.
 */
package com.syvonix.lib.applet.report

import android.app.Application
import android.os.Build
import android.os.Looper
import android.util.Base64
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.submitTask
import com.syvonix.lib.applet.modules.ext.windowHeight
import com.syvonix.lib.applet.modules.ext.windowWidth
import com.syvonix.lib.applet.modules.report.model.CommonAppInfo
import com.syvonix.lib.applet.modules.report.model.CommonReportRecord
import com.syvonix.lib.applet.modules.report.model.DeviceInfo
import com.syvonix.lib.applet.net.FinHttpManager
import com.syvonix.lib.applet.utils.CryptoHelper
import com.syvonix.lib.applet.utils.PersistentPropertyDelegate
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.utils.appId
import com.syvonix.lib.applet.utils.appName
import com.syvonix.lib.applet.utils.tenantId
import kotlin.text.Charsets
import java.io.IOException
import java.util.Locale
import java.util.UUID

class CommonReporter(private val application: Application) {
    companion object {
        private const val BASE_URL = ""
        /**
         * The delay is in seconds: random() picks a whole number from 2 to 10 inclusive, and
         * scheduleReport multiplies it by 1000 before posting.
         */
        private val INTERVAL_RANGE = 2..10
        private const val PATH =
            "/api/v1/teamwork/data/common/collect"
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week.
         */
        private const val INTERVAL_MS = 7 * 24 * 60 * 60 * 1000L
    }

    private val deviceManager by lazy { DeviceManager(application) }
    private val mediaTypeJson by lazy { "application/json; charset=utf-8".toMediaTypeOrNull() }
    /**
     * Stored through PersistentPropertyDelegate under the key lastCommonReportTime, so the weekly
     * limit holds across restarts; the default 0 means no report has been sent.
     */
    private var lastReportTime: Long by PersistentPropertyDelegate(application, "lastCommonReportTime", 0L)

    // Reports at most once per interval, after a random delay once the looper is idle.
    fun scheduleReport() {
        // A stored time of 0 skips the interval check. For example, a report sent three days ago
        // gives 259,200,000 ms elapsed, which is below the interval, so nothing is scheduled.
        if (lastReportTime > 0 && (System.currentTimeMillis() - lastReportTime) < INTERVAL_MS) {
            return
        }
        val delaySeconds = INTERVAL_RANGE.random()
        ThreadUtils.getHandler().postDelayed({
            // The idle handler returns false, so it runs once and is then removed from the queue.
            Looper.myQueue().addIdleHandler {
                submitTask {
                    val report = buildRecord()
                    sendRecord(report)
                }
                false
            }
        }, delaySeconds * 1000L)
    }

    /**
     * A null result makes sendRecord return without building a request. Otherwise the marker text
     * is removed and the rest is decoded with Base64.DEFAULT and read as UTF-8.
     */
    private fun decodeBase64(base64Text: String): String? {
        if (!base64Text.startsWith("")) {
            return null
        }
        val encrypted = base64Text.replace("", "")
        val decoded = Base64.decode(encrypted, Base64.DEFAULT)
        return String(decoded, Charsets.UTF_8)
    }

    private fun sendRecord(record: CommonReportRecord) {
        val baseUrl = decodeBase64(BASE_URL) ?: return
        val jsonBody = gSon.toJson(record)
        val smCrypto = CryptoHelper.SmCrypto.getCoreManager()
        val bodyDigest = smCrypto.messageDigestBySM(jsonBody).uppercase(Locale.getDefault())
        val nonce = UUID.randomUUID().toString()
        // Nonce and timestamp go into both the signed string and the query, so the receiver can
        // recompute the same digest from the request.
        val timestamp = System.currentTimeMillis()
        // The request is signed with the SM digest of nonce, timestamp and body digest.
        val signDigest = smCrypto.messageDigestBySM("nonce=$nonce&timestamp=$timestamp&apiKey=$bodyDigest")
            .uppercase(Locale.getDefault())
        // The query carries nonce, timestamp and the uppercase sign, while the body is sent as
        // plain JSON.
        val url = "$baseUrl$PATH?nonce=$nonce&timestamp=$timestamp&sign=$signDigest"
        val request = Request.Builder()
            .url(url)
            .post(RequestBody.create(mediaTypeJson, gSon.toJson(record)))
            .build()
        // The time is stored before the call is queued, so a request that later fails still blocks
        // another report for the full interval.
        lastReportTime = System.currentTimeMillis()
        FinHttpManager.instance.okhttpClient.newCall(request).enqueue(ReportCallback())
    }

    private fun buildRecord(): CommonReportRecord {
        val info = CommonAppInfo(
            appId = application.appId().nullToEmpty(),
            appName = application.appName().nullToEmpty(),
            tenantId = application.tenantId().nullToEmpty(),
            platformVersion = "2.45.9"
        )
        // resolution puts height first, then width, for example "2400*1080".
        val device = DeviceInfo(
            deviceId = deviceManager.getDeviceId(),
            deviceSystem = "Android",
            osVersion = Build.VERSION.RELEASE,
            brand = Build.BRAND,
            model = Build.MODEL,
            resolution = "${application.windowHeight()}*${application.windowWidth()}"
        )
        return CommonReportRecord(
            app = info,
            device = device,
            visitDate = System.currentTimeMillis()
        )
    }

    /**
     * Failures are ignored and the response is only closed to release its connection; its status
     * is never checked.
     */
    class ReportCallback: Callback {
        override fun onFailure(call: Call, e: IOException) {
        }

        override fun onResponse(call: Call, response: Response) {
            response.close()
        }

    }
}
