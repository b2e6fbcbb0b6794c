/*
 * Keeps at most one login flow in progress. launchLogin opens the login screen from the current
 * top activity and sets a flag. clearLoginFlag releases that flag so the next launch can run, and
 * OneLoginManager calls it when the auth page stops. finisLoginView closes stacked login pages one
 * at a time and then clears the flag.
 */
package cool.dingstock.appbase.login

import cool.dingstock.appbase.mvp.ActivityStack
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LoginAssistant {

    const val loginAuthActivityName = "com.mobile.auth.gatewayauth.LoginAuthActivity"
    const val loginIndexActivityName = "cool.mobile.account.ui.login.index.LoginIndexActivity"

    /**
     * Set only by launchLogin and cleared only by clearLoginFlag; while it is true, further
     * launchLogin calls return at once.
     */
    private var loggingIn = AtomicBoolean(false)

    fun finisLoginView() {
        var topActivity = ActivityStack.getInstance().getTopActivity() ?: return
        MainScope().launch {
            // Keep closing the top activity while a login page is still on top
            while (isLoginActivityTop()) {
                topActivity.finish()
                // The pause lets the finished activity leave the stack before the top is read
                // again for the next check.
                delay(100)
                // If the stack becomes empty, the coroutine ends here without clearing the flag.
                topActivity = ActivityStack.getInstance().getTopActivity() ?: return@launch
            }
            clearLoginFlag()
        }
    }

    @Synchronized
    fun launchLogin() {
        if (loggingIn.get()) {
            return
        }
        val topActivity = ActivityStack.getInstance().getTopActivity()
        if (topActivity == null || isLoginActivityTop()) {
            return
        }
        loggingIn.set(true)
        LoginManager.startLogin(topActivity)
    }

    private fun isLoginActivityTop(): Boolean {
        val top = ActivityStack.getInstance().getTopActivity() ?: return false
        return top.componentName.className == loginAuthActivityName || top.componentName.className == loginIndexActivityName
    }

    fun clearLoginFlag() {
        loggingIn.set(false)
    }
}
