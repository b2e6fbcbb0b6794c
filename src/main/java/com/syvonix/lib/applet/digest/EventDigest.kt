package com.syvonix.lib.applet.digest

import com.syvonix.lib.applet.utils.CryptoHelper
import org.json.JSONObject

object EventDigest {


    private val serviceLazy = lazy {
        CryptoHelper.SmCrypto.getManager()
    }

    private val service by serviceLazy

    private fun digest(content: String): String {
        return service.messageDigestBySM(content)
    }

    /** This digester (for callers that reach it as EventDigest.instance). */
    @JvmStatic
    val instance: EventDigest get() = this

    /** Digest of an event with an object as its info (same as digestEventWithObject). */
    fun digest(event: String, eventInfo: Any?): String = digestEventWithObject(event, eventInfo)

    /**
     * @param event          事件名称
     * @param eventInfo                    该事件对应的EventInfo（JSONObject）
     * @param eventDetail                  该事件对应的EventDetail
     */
    fun digestEventWithJson(event: String, eventInfo: String?, eventDetail: String?): String {
        val sb = StringBuilder()
        sb.append(event)
        eventInfo?.also {
            for (key in JSONObject(it).keys()) {
                sb.append(",").append(key)
            }
        }
        eventDetail?.also {
            sb.append(",").append(it)
        }
        return digest(sb.toString())
    }

    /**
     * @param event          事件名称
     * @param eventInfo                    该事件对应的EventInfo
     */
    fun digestEventWithObject(event: String, eventInfo: Any?): String {
        val sb = StringBuilder()
        sb.append(event)
        eventInfo?.also {
            sb.append(",").append(it.hashCode())
        }
        return digest(sb.toString())
    }

    /**
     * @param event          事件名称
     * @param eventInfo                    该事件对应的EventInfo（JSONObject）
     * @param eventDetailCode              该事件对应的EventDetail(code码)
     */
    fun digestEventWithIntCode(event: String, eventInfo: String?, eventDetailCode: Int): String {
        return digestEventWithArray(event, eventInfo, intArrayOf(eventDetailCode))
    }

    /**
     * @param event          事件名称
     * @param eventInfo                    该事件对应的EventInfo
     * @param eventDetailCodeArray         该事件对应的EventDetail(code码集合)
     */
    fun digestEventWithArray(
        event: String,
        eventInfo: String?,
        eventDetailCodeArray: IntArray?
    ): String {
        val sb = StringBuilder()
        sb.append(event)
        eventInfo?.also {
            for (key in JSONObject(it).keys()) {
                sb.append(",").append(key)
            }
        }
        eventDetailCodeArray?.forEach {
            sb.append(",").append(it.toShort())
        }
        return digest(sb.toString())
    }
}
