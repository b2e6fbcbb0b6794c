/*
 * Lets a host customise the authorisation dialog's title, text and document link, and intercept
 * clicks on that link; the implementation is named by class and loaded reflectively.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context

import com.syvonix.lib.applet.client.FinAppInfo

interface IAuthInfoHandler {

    /**
     * JvmOverloads gives Java callers a constructor for each leading subset of the four nullable
     * fields.
     */
    class AuthInfo @JvmOverloads constructor(
        var title: String? = null,

        /**
         * 协议文本内容
         */
        var copyWriting: String? = null,

        /**
         * 协议标题 {用户名}登录授权
         */
        var docName: String? = null,

        /**
         * 协议链接，标题的链接
         */
        var docUrl: String? = null
    )

    interface IAuthInfoCallback {
        fun authInfoCallback(authInfo: AuthInfo)
    }

    // 点击事件是否拦截处理
    fun onDocLinkClicked(context: Context, appInfo: FinAppInfo, docName: String?, docUrl: String?): Boolean

    // 定制化 Title 和协议内容
    fun customizeAuthInfo(context: Context, appId: String, finAppInfo: FinAppInfo, callback: IAuthInfoCallback)

    companion object {

        fun getInstance(className: String?): IAuthInfoHandler? {

            // Blank names return early without any class lookup; failures in loading, construction
            // or casting are printed and also give null.
            if (className == null || className.isBlank()) {

                return null

            }

            var handler: IAuthInfoHandler? = null

            try {

                handler = Class.forName(className).newInstance() as IAuthInfoHandler

            } catch (e: Exception) {

                e.printStackTrace()

            }

            return handler
        }
    }
}
