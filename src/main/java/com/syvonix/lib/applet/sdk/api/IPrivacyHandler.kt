/*
 * Lets a host supply the privacy document's title and link and decide whether it handles clicks on
 * that link itself; the info arrives through GetPrivacyInfoCallback.onSuccess, which has no
 * failure path.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context

import com.syvonix.lib.applet.client.FinAppInfo

interface IPrivacyHandler {

    class PrivacyInfo @JvmOverloads constructor(
        /**
         * 协议标题
         */
        var docName: String? = null,

        /**
         * 协议链接
         */
        var docUrl: String? = null
    )

    interface GetPrivacyInfoCallback {
        fun onSuccess(privacyInfo: PrivacyInfo)
    }

    // 点击事件是否拦截处理
    fun onDocLinkClicked(
        context: Context,
        appInfo: FinAppInfo,
        docName: String?,
        docUrl: String?
    ): Boolean

    // 定制化
    fun getPrivacyInfo(context: Context, finAppInfo: FinAppInfo, callback: GetPrivacyInfoCallback)

    companion object {

        fun getInstance(className: String?): IPrivacyHandler? {

            // Null or blank names give null without reflection; any exception from loading,
            // instantiating or casting is printed, and null is returned.
            if (className == null || className.isBlank()) {

                return null

            }

            var handler: IPrivacyHandler? = null

            try {

                handler = Class.forName(className).newInstance() as IPrivacyHandler

            } catch (e: Exception) {

                e.printStackTrace()

            }

            return handler
        }
    }
}
