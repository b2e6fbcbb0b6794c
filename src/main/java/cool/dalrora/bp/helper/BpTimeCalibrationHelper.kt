/*
 * Estimates how far a remote server's clock is ahead of the device clock for each Plat, and
 * measures network latency by running ping. fetchTimestamp sends a Plat to a private fetcher. Each
 * fetcher reads the local clock, makes one request on the IO dispatcher, reads a millisecond
 * timestamp from the reply and returns server time minus that local time, or a fixed fallback if
 * anything throws. Plat's companion methods turn stored names or display text back into a
 * constant. net lazily builds an injected CommonApi, which only the BJ_LINE fetch uses.
 */
package cool.dalrora.bp.helper

import android.util.Log
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.home.HomeHelper
import cool.dingstock.bp.digger.BpApiHelper
import push.PushManagerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import kotlin.coroutines.resume

object BpTimeCalibrationHelper {

    /**
     * Lazy, so the component injection inside ApiHolder runs on the first BJ_LINE fetch and not
     * when the object is first loaded.
     */
    val net by lazy { ApiHolder() }

    //获取时间戳
    suspend fun fetchTimestamp(plat: Plat): Long? {
        // Returns an offset in milliseconds, not an absolute time, and several constants share one
        // fetcher. LOCAL means no correction, so it gives 0. Example: if the reply says 10_250 and
        // the clock read 10_000 before the request, the result is 250. Every branch yields a Long,
        // so the nullable type never carries null here.
        return when (plat) {
            Plat.LOCAL -> 0
            Plat.TB -> fetchTBTimestamp()
            Plat.JD -> fetchJDTimestamp()
            Plat.BJ_LINE -> fetchBJLineTimestamp()
            Plat.TM -> fetchTBTimestamp()
            Plat.PDD -> fetchPDDTimestamp()
            Plat.SN -> fetchSNTimestamp()
            Plat.ZKL -> fetchZKLTimestamp()
            Plat.DY -> fetchDYTimestamp()
            Plat.NIKE -> fetchNIKETimestamp()
            Plat.HM -> fetchHMTimestamp()
            Plat.YMW -> fetchTBTimestamp()
            Plat.DD -> fetchTBTimestamp()
            Plat.XMYP -> fetchTBTimestamp()
            Plat.JXW -> fetchTBTimestamp()
            Plat.GM -> fetchTBTimestamp()
            else -> System.currentTimeMillis()
        }
    }

    //获取北京时间
    private suspend fun fetchBJLineTimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                // Read before the call, so the offset also includes the request's round trip.
                val firstTime = System.currentTimeMillis()
                // A missing or non-Long res, or any thrown error, falls back to firstTime, which
                // makes the offset 0.
                val result = try {
                    (net.api.getServerTimestamp().res as? Long) ?: firstTime
                } catch (e: Exception) {
                    firstTime
                }
                try {
                    Log.e("fetchBJLineTimestamp", "$result")
                    result.minus(firstTime)
                } catch (e: Exception) {
                    58
                }
            }.await()
        }

    //获取抖音时间
    private suspend fun fetchDYTimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                // Any failure is caught and becomes the fixed fallback 58. This covers a null
                // holder, a null body, non-JSON text or a missing field.
                try {
                    val request = Request.Builder()
                        .url("https://api3-normal-c-lf.amemv.com/aweme/v1/check/in/")
                        .build()
                    val firstTime = System.currentTimeMillis()
                    val response = PushManagerHolder.getInstance()!!.getOkHttpClient().newCall(request).execute()
                    val resultStr = response.body?.string()!!
                    val jsonObj = JSONObject(resultStr)
                    // extra arrives as a JSON string, so it is parsed a second time before now is
                    // read.
                    val result = JSONObject(jsonObj.getString("extra")).getString("now").toLong()
                    result.minus(firstTime)
                } catch (e: Exception) {
                    58
                }
            }.await()
        }

    //获取拼夕夕时间
    private suspend fun fetchHMTimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url("https://api.pinduoduo.com/api/server/_stm")
                        .build()
                    val firstTime = System.currentTimeMillis()
                    val response = PushManagerHolder.getInstance()!!.getOkHttpClient().newCall(request).execute()
                    val resultStr = response.body?.string()!!
                    val jsonObj = JSONObject(resultStr)
                    // getString also returns a numeric field as text, so server_time works whether
                    // the server sends it quoted or not.
                    val result = jsonObj.getString("server_time").toLong()
                    result.minus(firstTime)
                } catch (e: Exception) {
                    58
                }
            }.await()
        }

    //获取京东时间
    private suspend fun fetchJDTimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                // Unlike most fetchers, this one falls back to 0, meaning no correction, when
                // anything fails.
                try {
                    val request = Request.Builder()
                        .url("https://api.m.jd.com/client.action?functionId=queryMaterialProducts&client=wh5")
                        .build()
                    val firstTime = System.currentTimeMillis()
                    val response = PushManagerHolder.getInstance()!!.getOkHttpClient().newCall(request).execute()
                    val resultStr = response.body?.string()!!
                    val jsonObj = JSONObject(resultStr)
                    val result = jsonObj.getString("currentTime2").toLong()
                    result.minus(firstTime)
                } catch (e: Exception) {
                    0
                }
            }.await()
        }

    //获取耐克时间
    private suspend fun fetchNIKETimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url("https://api.pinduoduo.com/api/server/_stm")
                        .build()
                    val firstTime = System.currentTimeMillis()
                    val response = PushManagerHolder.getInstance()!!.getOkHttpClient().newCall(request).execute()
                    val resultStr = response.body?.string()!!
                    val jsonObj = JSONObject(resultStr)
                    val result = jsonObj.getString("server_time").toLong()
                    // Same request, field and fallback as the PDD fetcher.
                    result.minus(firstTime)
                } catch (e: Exception) {
                    58
                }
            }.await()
        }

    //获取拼多多时间
    private suspend fun fetchPDDTimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url("https://api.pinduoduo.com/api/server/_stm")
                        .build()
                    val firstTime = System.currentTimeMillis()
                    val response = PushManagerHolder.getInstance()!!.getOkHttpClient().newCall(request).execute()
                    val resultStr = response.body?.string()!!
                    val jsonObj = JSONObject(resultStr)
                    val result = jsonObj.getString("server_time").toLong()
                    // server_time is a top-level field of the reply; errors give 58.
                    result.minus(firstTime)
                } catch (e: Exception) {
                    58
                }
            }.await()
        }

    //获取苏宁时间
    private suspend fun fetchSNTimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url("https://f.m.suning.com/api/ct.do")
                        .build()
                    val firstTime = System.currentTimeMillis()
                    val response = PushManagerHolder.getInstance()!!.getOkHttpClient().newCall(request).execute()
                    val resultStr = response.body?.string()!!
                    val jsonObj = JSONObject(resultStr)
                    // currentTime is read from the top level of the reply and converted to Long.
                    val result = jsonObj.getString("currentTime").toLong()
                    result.minus(firstTime)
                } catch (e: Exception) {
                    58
                }
            }.await()
        }

    //获取淘宝时间
    private suspend fun fetchTBTimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                val firstTime = System.currentTimeMillis()
                // Bridges the callback API into the coroutine. Whichever of success or failure
                // fires resumes it once, with the offset or with 0.
                suspendCancellableCoroutine<Long> { cont ->
                    HomeHelper.getInstance()
                        .fetchTaobaoTimestamp(object : HomeHelper.TaoBaoTimestampBack {
                            override fun success(timeStamp: String?) {
                                // A null or empty timestamp counts as no correction rather than as
                                // an error.
                                if (timeStamp.isNullOrEmpty()) {
                                    cont.resume(0)
                                } else {
                                    cont.resume(timeStamp.toLong().minus(firstTime))
                                }
                            }

                            override fun onFailure(e: Exception?) {
                                cont.resume(0)
                            }
                        })
                }
            }.await()
        }

    //获取真快乐时间
    private suspend fun fetchZKLTimestamp(): Long =
        coroutineScope {
            async(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url("https://im-platform.gome.com.cn/im-platform/system/serverTime.json?appId=YOUR_APP_ID")
                        .build()
                    val firstTime = System.currentTimeMillis()
                    val response = PushManagerHolder.getInstance()!!.getOkHttpClient().newCall(request).execute()
                    val resultStr = response.body?.string()!!
                    val jsonObj = JSONObject(resultStr)
                    // data is a nested string, so it is parsed again before time is read, as extra
                    // is for DY.
                    val result = JSONObject(jsonObj.getString("data")).getString("time").toLong()
                    result.minus(firstTime)
                } catch (e: Exception) {
                    58
                }
            }.await()
        }

    /**
     * Public entry to the ping latency probe. It always returns an Int, and -1 means no reading.
     */
    suspend fun delay(): Int? {
        return requestDelay()
    }

    /**
     * init performs field injection, so api is set by the time construction returns.
     */
    class ApiHolder {
        @Inject
        lateinit var api: CommonApi

        init {
            BpApiHelper.component.inject(this)
        }
    }

    /**
     * title is the display text that fromTitle and fromTitleText match against. name serves
     * fromName.
     */
    enum class Plat(val title: String) {
        LOCAL("本地时间"),
        BJ_LINE("北京时间"),
        JD("京东"),
        TB("淘宝"),
        PDD("拼多多"),
        TM("天猫"),
        SN("苏宁"),
        ZKL("真快乐"),
        DY("抖音"),
        NIKE("耐克"),
        HM("盒马"),
        YMW("也买网"),
        DD("多点"),
        XMYP("小米有品"),
        JXW("酒仙网"),
        GM("国美");

        companion object {
            /**
             * Matches the constant name exactly, such as "JD", and returns null when none matches.
             */
            fun fromName(title: String): BpTimeCalibrationHelper.Plat? =
                values().find { title == it.name }

            /**
             * Strips 时间 from each title and takes the first constant, in declaration order, whose
             * remaining text appears in plat. For example, "北京时间" becomes "北京", so any text
             * containing it maps to BJ_LINE unless an earlier constant matched first. Text that
             * matches nothing also defaults to BJ_LINE.
             */
            fun fromTitleText(plat: String): BpTimeCalibrationHelper.Plat =
                values().find { plat.contains(it.title.replace("时间", "")) } ?: BJ_LINE

            /**
             * Exact title match, defaulting to LOCAL rather than null.
             */
            fun fromTitle(title: String): BpTimeCalibrationHelper.Plat =
                values().find { title == it.title } ?: LOCAL
        }
    }

    /// 获取网络请求速度
    private suspend fun requestDelay(): Int =
        coroutineScope {
            // The result is whole milliseconds from the first ping reply, or -1.
            async(Dispatchers.IO) {
                var p: Process? = null
                var br: BufferedReader? = null
                var er: BufferedReader? = null
                try {
                    // ping runs with no count, so the process keeps printing lines. Reading stops
                    // at the first reply line, and finally destroys the process.
                    p = Runtime.getRuntime()
                        .exec("ping www.baidu.com")
                    br = BufferedReader(InputStreamReader(p.inputStream))
                    er = BufferedReader(InputStreamReader(p.errorStream))
                    var data1 = br.readLine()
                    // A null first line is read once more before the loop treats the output as
                    // finished.
                    if (null == data1) data1 = br.readLine()
                    while (null != data1) {
                        if (data1.contains("time=")) {
                            Log.e("testDelay", "testDelay:" + data1)
                            // Takes the digits right after time=, up to the first non-digit. For
                            // example, "time=23.4 ms" gives "23" and so 23, and a reading with no
                            // dot, such as "time=123 ms", gives 123.
                            val firstIndex = data1.indexOf("time=")
                            val lastIndex = (firstIndex + 5).let { start ->
                                start + data1.substring(start).takeWhile { it.isDigit() }.length
                            }
                            val delayStr = data1.substring(firstIndex + 5, lastIndex)
                            Log.e("delayStr", delayStr)
                            return@async delayStr.toInt()
                        }
                        data1 = br.readLine()
                    }
                    -1
                } catch (e: Exception) {
                    -1
                } finally {
                    // Closing is best-effort. Errors here are swallowed, so they cannot replace a
                    // result that was already computed.
                    try {
                        br?.close()
                        er?.close()
                        p?.destroy()
                    } catch (e: Exception) {
                    }
                }
            }.await()
        }
}
