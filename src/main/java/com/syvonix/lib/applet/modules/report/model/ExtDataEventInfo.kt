/*
 * Builds the extra analytics fields attached to reported events. These are a user id passed
 * through MD5Utils.getMD5String, the page and referrer paths and titles, a network label, the
 * scene, the share depth and the clicked element's details. Each companion factory fills a
 * different subset: createExtInfo reads page data from a PageCore, createExtShareInfo sets a share
 * method, and createExtElementClickInfo fills the element fields. All of them derive the user id
 * and network label through the same private helpers. Instances travel as Parcelables, and toJson
 * serializes them through one shared Gson, so the snake_case property names become the JSON keys.
 */
package com.syvonix.lib.applet.modules.report.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.ext.removeHtmlSuffix
import com.syvonix.lib.applet.modules.ext.stripQuery
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.MD5Utils
import com.google.gson.Gson
import kotlin.jvm.JvmField

/**
 * Only distinct_id and network_type are non-null; every factory sets them to a string, which may
 * be empty.
 */
data class ExtDataEventInfo(
    val distinct_id: String, //用户id
    val referrer: String?,    //来源页面
    val referrer_title: String?, //来源标题
    val title: String?,   //当前页面标题
    val url: String?,     //当前页面
    val url_path: String?,  //当前页面路径
    val network_type: String, //网络类型
    val event_duration: Float?, //事件时长
    val latest_scene: String?,  //上次打开方式
    val scene: String?,   //打开方式
    val share_depth: Int?,   //分享层级
    val share_method: String?, //分享方式
    val element_id: String?,  //元素id
    val element_name: String?, //元素名称
    val element_content: String?, //元素内容
    val element_type:String? //元素类型
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a
     * property needs the same change in both places. The two non-null strings use !!, so a null in
     * those slots throws here. The nullable Float and Int go through readValue, and as? turns a
     * stored null into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distinct_id)
        parcel.writeString(referrer)
        parcel.writeString(referrer_title)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(url_path)
        parcel.writeString(network_type)
        // writeValue stores a type tag with the value, so a null duration or share depth survives
        // the round trip; writeFloat or writeInt could not carry null.
        parcel.writeValue(event_duration)
        parcel.writeString(latest_scene)
        parcel.writeString(scene)
        parcel.writeValue(share_depth)
        parcel.writeString(share_method)
        parcel.writeString(element_id)
        parcel.writeString(element_name)
        parcel.writeString(element_content)
        parcel.writeString(element_type)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtDataEventInfo> = object : Parcelable.Creator<ExtDataEventInfo> {
            override fun createFromParcel(parcel: Parcel): ExtDataEventInfo {
                return ExtDataEventInfo(parcel)
            }

            override fun newArray(size: Int): Array<ExtDataEventInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One lazily built Gson is shared by every toJson call; it is internal so other code in
         * the module can reuse it.
         */
        internal val extGSon: Gson by lazy { Gson() }

        /**
         * Shared builder for page-style events: latest_scene, share_method and all element fields
         * are always null here.
         */
        private fun create(
            context: Context?,
            referrer: String?,
            referrerTitle: String?,
            title: String?,
            url: String?,
            urlPath: String?,
            eventDuration: Float?,
            scene: String?,
            shareDepth: Int?
        ): ExtDataEventInfo {
            return ExtDataEventInfo(
                distinct_id = getDistinctId(),
                referrer = referrer,
                referrer_title = referrerTitle,
                title = title,
                url = url,
                url_path = urlPath,
                network_type = getNetTypeByContext(context),
                event_duration = eventDuration,
                latest_scene = null,
                scene = scene,
                share_depth = shareDepth,
                share_method = null,
                element_id = null,
                element_name = null,
                element_content = null,
                element_type = null
            )
        }

        /**
         * Page-less variant: referrer, titles, url and url_path all come out null.
         */
        private fun empty(
            context: Context? = null,
            eventDuration: Float? = null,
            scene: String? = null,
            shareDepth: Int? = null
        ): ExtDataEventInfo {
            return create(context, null, null, null, null, null, eventDuration, scene, shareDepth)
        }


        /**
         * Fallback context, used only when the caller passes none: the applet activity inside the
         * applet process, otherwise the host application.
         */
        private fun getContext(): Context? {
            return if (FinAppEnv.isAppletProcess()) {
                FinAppEnv.getAppletActivity()
            } else {
                FinAppClient.getApplication()
            }
        }

        /**
         * Reads userId from the config that belongs to the current process. A missing config or an
         * empty id gives "", and any other id is replaced by its MD5Utils hash, so the raw id is
         * never stored.
         */
        private fun getDistinctId(): String {
            return if (FinAppEnv.isAppletProcess()) {
                FinAppEnv.finAppConfig.userId
            } else {
                FinAppClient.finAppConfig?.userId
            }.orEmpty().let { if (it.isEmpty()) "" else MD5Utils.getMD5String(it) }
        }

        /**
         * Maps NetworkUtils labels to display forms, e.g. "wifi" becomes "WiFi" and "4g" becomes
         * "4G". "unknown", "none", any other label, or no usable context all give "".
         */
        private fun getNetTypeByContext(context: Context?): String {
            val ctx = context ?: getContext()
            var networkType = ""

            ctx?.let {
                networkType = when (NetworkUtils.getNetworkType(it)) {
                    "unknown" -> ""
                    "none" -> ""
                    "wifi" -> "WiFi"
                    "2g" -> "2G"
                    "3g" -> "3G"
                    "4g" -> "4G"
                    "5g" -> "5G"
                    else -> ""
                }

            }
            return networkType
        }


        /**
         * @param pageCore 页面核心类
         * @param eventDuration 事件时长
         * @param scene 打开方式
         * @param shareDepth 分享层级
         */
        fun createExtInfo(
            context: Context? = null,
            pageCore: PageCore? = null,
            eventDuration: Float? = null,
            scene: String? = null,
            shareDepth: Int? = null
        ): ExtDataEventInfo {
            // Without a PageCore there is no page to read, so only duration, scene and share depth
            // are kept.
            if (pageCore == null) {
                return empty(context, eventDuration, scene, shareDepth)
            }
            val page = pageCore.page
            val refPageInfo = page.referrer

            // refPageInfo is null when the page has no referrer, making both referrer fields null.
            val referrer = refPageInfo?.pagePath.removeHtmlSuffix()
            val referrerTitle = refPageInfo?.title

            val title = page.getNavigationBarTitle(pageCore.path)
            val url = pageCore.path.removeHtmlSuffix()
            // url keeps any query part, while url_path also passes through stripQuery, so a path
            // with a query yields a url with the query and a url_path without it.
            val urlPath = pageCore.path.removeHtmlSuffix().stripQuery()

            // Uses pageCore.context for the network label; the context argument is ignored on this
            // branch.
            return create(
                context = pageCore.context,
                referrer = referrer,
                referrerTitle = referrerTitle,
                title = title,
                url = url,
                urlPath = urlPath,
                eventDuration = eventDuration,
                scene = scene,
                shareDepth = shareDepth
            )
        }

        /**
         * @param context 上下文
         * @param scene 打开方式
         * @param shareDepth 分享层级
         */
        fun createExtShareInfo(context: Context, scene: String, shareDepth: Int): ExtDataEventInfo {
            // latest_scene is "" rather than null. Gson skips null fields by default, so the key
            // still appears in the JSON, while the other null fields are left out.
            return ExtDataEventInfo(
                distinct_id = getDistinctId(),
                referrer = null,
                referrer_title = null,
                title = null,
                url = null,
                url_path = null,
                network_type = getNetTypeByContext(context),
                event_duration = null,
                latest_scene = "",
                scene = scene,
                share_depth = shareDepth,
                share_method = "转发消息卡片",
                element_id = null,
                element_name = null,
                element_content = null,
                element_type = null
            )
        }

        /**
         * @param context 上下文
         * @param latestScene 上次打开方式
         * @param scene 打开方式
         * @param elementId 元素id
         * @param elementName 元素名称
         * @param elementContent 元素内容
         * @param elementType 元素类型
         */
        fun createExtElementClickInfo(
            context: Context,
            latestScene: String,
            scene: String,
            elementId: String,
            elementName: String,
            elementContent: String,
            elementType: String
        ): ExtDataEventInfo {
            // Element-click events carry no page data: all page fields and share fields stay null,
            // and every element field is required and non-null.
            return ExtDataEventInfo(
                distinct_id = getDistinctId(),
                referrer = null,
                referrer_title = null,
                title = null,
                url = null,
                url_path = null,
                network_type = getNetTypeByContext(context),
                event_duration = null,
                latest_scene = latestScene,
                scene = scene,
                share_depth = null,
                share_method = null,
                element_id = elementId,
                element_name = elementName,
                element_content = elementContent,
                element_type = elementType
            )
        }


    }


    /**
     * With the default Gson, properties whose value is null are omitted from the output instead of
     * written as null.
     */
    fun toJson(): String {
        return extGSon.toJson(this)
    }

}
