/*
 * Lets a host supply its own about-page behaviour by naming a subclass that is loaded
 * reflectively; the default implementation declines by returning false.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context

import com.syvonix.lib.applet.client.FinAppInfo

open class AboutAppletHandler {

    companion object {

        /**
         * A null name yields null at once, and any class that cannot be found, built without
         * arguments or cast also yields null, with the error printed.
         */
        fun getInstance(className: String?): AboutAppletHandler? {
            var aboutAppletHandler: AboutAppletHandler? = null
            if (className != null) {
                try {
                    aboutAppletHandler = Class.forName(className).newInstance() as AboutAppletHandler
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return aboutAppletHandler
        }

    }

    open fun goToAboutPage(context: Context, appInfo: FinAppInfo): Boolean {
        return false
    }

}
