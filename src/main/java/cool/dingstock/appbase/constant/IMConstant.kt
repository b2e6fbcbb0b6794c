/*
 * Builds instant-messaging router URIs by appending fixed paths to RouterHost.baseUri() when the
 * object first initializes.
 */
package cool.dingstock.appbase.constant

import router.RouterHost

object IMConstant {
    object Uri {
        private val conversationUri = "${RouterHost.baseUri()}/im/conversation"
        val systemNoticeUri = "${RouterHost.baseUri()}/im/system/notice"
        val messageUri = RouterHost.baseUri() + "/im/message"
    }
}
