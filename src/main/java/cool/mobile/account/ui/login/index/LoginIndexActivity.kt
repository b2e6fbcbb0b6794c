/*
 * The login screen (routes /account/index, /user/login and /login/mobile): the entry page
 * (LoginIndexFragment: one-key, WeChat or phone-number login) or, when opened with "loginAction"
 * (as LoginManager does for the phone page), the phone-number page (AccountLoginFragment) at once;
 * a "wechatBindData" extra (PhoneLoginIntent) makes the phone page bind the number to that WeChat
 * sign-in. A successful login closes every login page on top of the app.
 */
package cool.mobile.account.ui.login.index

import android.os.Bundle
import androidx.fragment.app.Fragment
import cool.dingstock.appbase.login.LoginAssistant
import cool.dingstock.appbase.login.PhoneLoginIntent
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.mobile.account.databinding.ActivityLoginIndexBinding
import cool.mobile.account.ui.login.fragment.index.LoginIndexFragment
import cool.mobile.account.ui.login.fragment.mobile.AccountLoginFragment

class LoginIndexActivity : VMBindingActivity<LoginAcVm, ActivityLoginIndexBinding>() {

    override fun moduleTag(): String = "ACCOUNT"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewModel.alreadyLoggedIn.observe(this) { finish() }
        if (savedInstanceState == null) {
            val action = intent.getIntExtra("loginAction", 0).takeIf { it != 0 }
                ?: intent.data?.getQueryParameter("loginAction")?.toIntOrNull() ?: 0
            val bindData: PhoneLoginIntent? = intent.getParcelableExtra("wechatBindData")
            show(if (action != 0 || bindData != null) AccountLoginFragment.newInstance(bindData) else LoginIndexFragment())
        }
        viewModel.checkLogin()
    }

    override fun initListeners() {
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(viewBinding.fragmentContainer.id, fragment)
            .commitNowAllowingStateLoss()
    }

    /** Opens the phone-number page over the entry page (back returns to it). */
    fun showMobileLogin() {
        supportFragmentManager.beginTransaction()
            .replace(viewBinding.fragmentContainer.id, AccountLoginFragment.newInstance(null))
            .addToBackStack("mobile")
            .commitAllowingStateLoss()
    }

    /** Called by the pages once a user signed in. */
    fun onLoginSuccess() {
        setResult(RESULT_OK)
        LoginAssistant.finisLoginView()
    }
}
