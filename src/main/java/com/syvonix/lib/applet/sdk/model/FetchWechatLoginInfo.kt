/*
 * WeChat login settings of an applet a local-interface handler provides (passed on unchanged).
 */
package com.syvonix.lib.applet.sdk.model

data class FetchWechatLoginInfo(
    val wechatOriginId: String?,
    val profileUrl: String?,
    val phoneUrl: String?,
    val extUrls: List<String>?
)
