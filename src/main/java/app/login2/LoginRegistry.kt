/*
 * Registers a login delegate with LoginManager2. The delegate names DcLoginUser as the user class
 * and answers isLoginRequired by checking whether DcAccountManager currently holds a user.
 */
package app.login2

import android.content.Context
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.util.DcAccountManager
import cool.dalrora.lib_base.login.LoginActionDelegation
import login.LoginManager as LoginManager2

object LoginRegistry {

    /**
     * Each call registers a new delegate instance.
     */
    fun registerLoginDelegate(context: Context) {
        LoginManager2.instance.register(context, LoginDelegate())
    }

    private class LoginDelegate : LoginActionDelegation() {
        override fun getLoginUserClass(): Class<DcLoginUser> {
            return DcLoginUser::class.java
        }

        override fun isLoginRequired(): Boolean {
            return DcAccountManager.getCurrentUser() == null
        }
    }
}
