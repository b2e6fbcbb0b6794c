/*
 * Holds an applet's binding data read by Gson; the apiServer setter strips a trailing slash and
 * prefixes a relative logo, so it should be set after logo is final.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * 小程序绑定信息用到的数据
 */
data class FetchBindAppletInfo(
    /**小程序id*/
    val miniAppId: String,
    /**小程序名称*/
    val name: String,
    /**小程序分类*/
    val appClass: String,
    /**小程序状态*/
    @SerializedName("displayStatus") private var tmpStatus: Int,

    /**小程序描述*/
    val desc: String,
    /**小程序详细描述*/
    val detailDesc: String,
    /**logo*/
    var logo: String,
    /**是否被禁用*/
    val isForbidden: Boolean
) {

    /**去掉末尾"/"的服务器地址，设置时为相对地址的logo补上该前缀*/
    var apiServer: String = ""
        internal set(value) {
            field = if (value.endsWith("/")) {
                // Only one trailing slash is removed.
                value.substring(0, value.length - 1)
            } else {
                value
            }
            if (!logo.startsWith("http")) {
                logo = field + logo
            }
        }

    val displayStatus: AppletStatus?
        get() {
            // Matches tmpStatus against enum ordinals, so the declaration order of AppletStatus
            // matters, and an unmatched value yields null.
            for (item in AppletStatus.values()) {
                if (item.ordinal == tmpStatus) {
                    return item
                }
            }
            return null
        }
}
