/*
 * The login entry page: one-key login (the carrier SDK; when it is unavailable LoginManager opens
 * the phone-number page), WeChat login, and the phone-number page itself. One-key and WeChat
 * login need the agreement ticked first; the agreement check box toggles LoginManager's flag.
 */
package cool.mobile.account.ui.login.fragment.index

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.login.LoginManager
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.mobile.account.R
import cool.mobile.account.databinding.FragmentLoginIndexBinding
import cool.mobile.account.ui.login.index.LoginIndexActivity

class LoginIndexFragment : VmBindingLazyFragment<LoginIndexVM, FragmentLoginIndexBinding>() {

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        showAgreed()
        viewModel.problemText.observe(viewLifecycleOwner) { showToastShort(it) }
    }

    override fun initListeners() {
        viewBinding.closeIv.setOnClickListener { activity?.finish() }
        viewBinding.checkboxLayer.setOnClickListener {
            LoginManager.setAgreed(!LoginManager.isAgreed())
            showAgreed()
        }
        viewBinding.onekeyLoginTv.setOnClickListener {
            if (requireAgreed()) LoginManager.startLogin(requireActivity())
        }
        viewBinding.layoutWechatLogin.setOnClickListener {
            if (requireAgreed()) {
                LoginManager.wechatLogin(requireActivity()) { bind ->
                    LoginManager.openPhoneLogin(requireActivity(), bind)
                }
            }
        }
        viewBinding.layoutCaptcha.setOnClickListener {
            (activity as? LoginIndexActivity)?.showMobileLogin()
        }
        viewBinding.problemTv.setOnClickListener { viewModel.loadProblemText() }
    }

    private fun requireAgreed(): Boolean {
        if (!LoginManager.isAgreed()) {
            showToastShort(getString(R.string.account_agreement_required))
            return false
        }
        return true
    }

    private fun showAgreed() {
        viewBinding.checkbox.isSelected = LoginManager.isAgreed()
    }
}
