/*
 * Keeps the app's login state in step with the rest of the app. It asks LoginManager for the
 * current user and login flag. On login, logout or profile change it pushes the change to FinClip,
 * the IM helper and EventBus subscribers. Code that needs a login queues a one-shot listener, and
 * the login flow must end with notifyLoginSuccessListeners or notifyLoginFailure. Each of those
 * fires every queued listener once and then empties the queue.
 */
package cool.dingstock.appbase.util

import android.content.Context
import app.applet.FinClipManager
import cool.dingstock.appbase.constant.AccountConstant
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailUserBean
import cool.dalrora.appbase.entity.event.account.EventUserLogin
import cool.dalrora.appbase.entity.event.account.EventUserLoginOut
import cool.dingstock.appbase.entity.event.im.EventSystemNotice
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.helper.UnreadState
import cool.dingstock.appbase.mvp.ActivityStack
import login.LoginManager
import org.greenrobot.eventbus.EventBus
import router.RouteBuilder
import router.ServiceRouter
import unnamed.ActionBrideEvent

object DcAccountManager {
    /**
     * Shared queue of pending listeners; because both notify methods clear it, a listener hears at
     * most one outcome per registration.
     */
    var loginSuccessListeners = ArrayList<LoginSuccessListener>()
    fun notifyLoginSuccessListeners() {
        loginSuccessListeners.forEach {
            it.dispatchSuccess()
        }
        loginSuccessListeners.clear()
    }

    /**
     * Returns true at once when logged in; otherwise opens the account index route and returns
     * false, so callers should abandon their action on false.
     */
    fun requireLogin(context: Context): Boolean {
        if (isLoggedIn()) {
            return true
        }

        ServiceRouter.navigate(context, AccountConstant.Uri.INDEX)
        return false
    }

    fun logout() {
        // The notice with -1 goes out before IM and the stored session are torn down, and
        // EventUserLoginOut is posted last, after LoginManager.logout has run.
        EventBus.getDefault().post(EventSystemNotice(-1))
        IMHelper.logout()
        LoginManager.logout()
        EventBus.getDefault().post(EventUserLoginOut())
    }

    fun loginSuccess(user: DcLoginUser) {
        FinClipManager.finClipApi?.nativeAction(
            ActionBrideEvent.create("userLoggedIn", "user").getParamsMap(),
            null
        )
        EventBus.getDefault()
            .post(EventSystemNotice(UnreadState.getTabIndex()))
        // The user is stored before IM starts and before EventUserLogin is posted, so subscribers
        // calling getCurrentUser already see the new user.
        LoginManager.login(user)
        IMHelper.initIM(done = {
        }, failure = {
        }, reset = {
        })
        EventBus.getDefault().post(EventUserLogin())

    }

    fun addLoginSuccessListener(listener: LoginSuccessListener) {
        loginSuccessListeners.add(listener)

    }

    abstract class LoginSuccessListener {
        fun dispatchSuccess() {
            onSuccess()

        }

        abstract fun onSuccess()
        abstract fun onFailure()
    }

    fun notifyLoginFailure() {
        loginSuccessListeners.forEach {
            it.onFailure()
        }
        loginSuccessListeners.clear()
    }

    fun updateUserInfo(user: DcLoginUser) {
        FinClipManager.finClipApi?.nativeAction(
            ActionBrideEvent.create("updateUserInfo", "user").getParamsMap(), null
        )
        LoginManager.updateUser(user)
        // A null id throws NullPointerException here; a missing nickname falls back to the id and
        // a missing avatar to an empty string.
        IMHelper.updateUserInfo(
            user.id!!,
            user.nickName ?: user.id!!,
            user.avatarUrl ?: ""
        )
    }

    fun syncCircleUser(circleUser: CircleDynamicDetailUserBean) {
        // Mutates the cached user object in place with the five avatar fields, then republishes it
        // through updateUserInfo; nothing happens when nobody is logged in.
        val user = getCurrentUser()
        user?.let {
            it.avatarUrl = circleUser.avatarUrl
            it.nftAvatarUrl = circleUser.nftAvatarUrl
            it.nftAvatarId = circleUser.nftAvatarId
            it.avatarPendantId = circleUser.avatarPendantId
            it.avatarPendantUrl = circleUser.avatarPendantUrl
        }
        user?.let {
            updateUserInfo(user)
        }
    }

    fun getCurrentUser(): DcLoginUser? {
        // Null when no user is stored; any stored object of another type throws
        // ClassCastException.
        return LoginManager.getUser() as DcLoginUser?

    }

    fun isLoggedIn(): Boolean {
        return LoginManager.isLogin()
    }

    fun openHomePage() {
        RouteBuilder(ActivityStack.getInstance().getTopActivity(), AccountConstant.Uri.INDEX).start()
    }


}
