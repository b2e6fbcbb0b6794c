/*
 * Hands the about-page request for an applet straight to the base AboutAppletHandler behaviour and
 * returns its result.
 */
package applet.handlers

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.sdk.api.AboutAppletHandler

class AboutPageHandler :AboutAppletHandler() {
    override fun goToAboutPage(context: Context, appInfo: FinAppInfo): Boolean {
        return super.goToAboutPage(context, appInfo)
    }
}
