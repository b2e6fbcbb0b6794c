/*
 * Declares an asynchronous user-profile lookup for an applet that answers through
 * UserProfileCallback, plus a factory that builds an implementation by reflection from a class
 * name.
 */
package com.syvonix.lib.applet.modules.userprofile

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

/**
 * @suppress
 */
interface IUserProfileHandler {
    fun getUserProfileWithAppletInfo(context: Context, appInfo: FinAppInfo, callback : UserProfileCallback)
    interface UserProfileCallback {
        fun onSuccess(userProfile : JSONObject?)
        fun onError(errMsg : String?)
    }

    companion object {
        private const val TAG = "IUserProfileHandler"
        /**
         * Returns null for a null or empty name and for any Exception raised while loading,
         * instantiating or casting the class, logging it; newInstance requires a public
         * no-argument constructor.
         */
        fun getInstance(className: String?): IUserProfileHandler? {
            return try {
                if (className.isNullOrEmpty()) {
                    null
                } else Class.forName(className).newInstance() as IUserProfileHandler
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "create IUserProfileHandler fail", e)
                null
            }
        }
    }
}
