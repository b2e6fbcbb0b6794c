/*
 * Base auth page configuration holding the `UMVerifyHelper`. `reset` removes registered XML and
 * view overlays, so subclasses call it before adding their own. `release` also detaches the
 * pre-login, auth and UI-click listeners.
 */
package cool.dingstock.appbase.login.umeng

import com.umeng.umverify.UMVerifyHelper

abstract class BaseUIConfig(mAuthHelper: UMVerifyHelper) : AuthPageConfig {
    val authHelper: UMVerifyHelper = mAuthHelper
    var screenSize: Int = 0
        private set
    var screenOrientation: Int = 0
        private set

    override fun reset() {
        authHelper.removeAuthRegisterXmlConfig()
        authHelper.removeAuthRegisterViewConfig()
    }

    override fun release() {
        authHelper.releasePreLoginResultListener()
        authHelper.setAuthListener(null)
        authHelper.setUIClickListener(null)
        authHelper.removeAuthRegisterViewConfig()
        authHelper.removeAuthRegisterXmlConfig()
    }

    override fun onResume() {
    }

    fun updateScreenSize(authPageScreenOrientation: Int) {
    }
}
