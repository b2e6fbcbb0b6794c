/*
 * The signed-in user as the web bridge hands it to pages.
 */
package cool.dingstock.appbase.webview.entity

data class BridgeUserInfo(
    var userId: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var mobile: String? = null,
    var token: String? = null,
    var vipStatus: Boolean? = null,
    var vipValidity: String? = null,
    var sessionToken: String? = null,
    var inviteCode: String? = null,
)
