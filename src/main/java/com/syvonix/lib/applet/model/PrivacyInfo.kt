/*
 * Mutable holder for a default agreement's name and content, a custom agreement's name and URL,
 * and an update timestamp.
 */
package com.syvonix.lib.applet.model

class PrivacyInfo {
    var updateTime: Long = 0L // 隐私协议更新时间戳
    var defaultPrivacyName: String = ""  // 默认隐私协议名称
    var defaultPrivacyContent: String = "" // 默认隐私协议内容
    var customPrivacyName: String = "" // 自定义隐私协议名称
    var customPrivacyUrl: String = "" // 自定义隐私协议地址
}
