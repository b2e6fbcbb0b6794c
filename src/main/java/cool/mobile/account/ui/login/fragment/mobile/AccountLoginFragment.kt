/*
 * The phone-number login page: number (with its country code, picked on the country page), the
 * code the server sends, and the login button. With a PhoneLoginIntent argument the number is
 * bound to that WeChat sign-in.
 */
package cool.mobile.account.ui.login.fragment.mobile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.login.LoginManager
import cool.dingstock.appbase.login.PhoneLoginIntent
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.mobile.account.databinding.FragmentAccountLoginBinding
import cool.mobile.account.ui.country.CountryPickerActivity
import cool.mobile.account.ui.login.index.LoginIndexActivity

/**
 * Holds the selected zone and optional WeChat bind data. The view model sends the SMS and logs in,
 * and this page reacts to its smsSent and loginSuccess events.
 */
class AccountLoginFragment : VmBindingLazyFragment<AccountLoginViewModel, FragmentAccountLoginBinding>() {

    companion object {
        /**
         * Request code for CountryPickerActivity, matched in onActivityResult.
         */
        const val REQUEST_ZONE = 1001

        /**
         * bindData may be null for a plain phone login. It travels as a parcelable argument under
         * "wechatBindData", read back in initVariables.
         */
        fun newInstance(bindData: PhoneLoginIntent?): AccountLoginFragment {
            val fragment = AccountLoginFragment()
            fragment.arguments = Bundle().apply { putParcelable("wechatBindData", bindData) }
            return fragment
        }
    }

    /**
     * Zone is kept without "+" and shown with one; it changes only through the country picker.
     */
    private var zone = "86"
    private var bindData: PhoneLoginIntent? = null

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        bindData = arguments?.getParcelable("wechatBindData")
        // The bind hint shows only when bind data was passed.
        viewBinding.bindPhoneTv.setGoneIf(bindData == null)
        viewBinding.accountLoginZoneTxt.text = "+$zone"
        // The timer button starts only after the view model reports the SMS sent, not on the tap
        // itself.
        viewModel.smsSent.observe(viewLifecycleOwner) { viewBinding.accountLoginSmsTimerBtn.start() }
        // Inside LoginIndexActivity that activity handles success; in any other host the activity
        // just finishes.
        viewModel.loginSuccess.observe(viewLifecycleOwner) {
            (activity as? LoginIndexActivity)?.onLoginSuccess() ?: activity?.finish()
        }
    }

    override fun initListeners() {
        viewBinding.accountLoginBackIcon.setOnClickListener { activity?.onBackPressed() }
        viewBinding.accountLoginEditDelIcon.setOnClickListener { viewBinding.accountLoginPhoneEdit.setText("") }
        viewBinding.accountLoginZoneTxt.setOnClickListener {
            startActivityForResult(Intent(requireContext(), CountryPickerActivity::class.java), REQUEST_ZONE)
        }
        viewBinding.accountLoginSmsTimerBtn.setOnClickListener {
            viewModel.sendSms(zone, phone())
        }
        viewBinding.accountLoginTxt.setOnClickListener {
            // Without bind data the user id and token go as empty strings.
            viewModel.login(
                zone, phone(), viewBinding.accountLoginSmsEdit.text.toString().trim(),
                bindData?.userId ?: "", bindData?.token ?: ""
            )
        }
        viewBinding.accountProblemTxt.setOnClickListener {
            activity?.let { LoginManager.openHelpPage(it) }
        }
    }

    private fun phone(): String = viewBinding.accountLoginPhoneEdit.text.toString().trim()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ZONE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(CountryPickerActivity.KEY_CODE)?.let {
                // Strips a leading "+" so the label never shows "++" whatever form the code comes
                // in.
                zone = it.removePrefix("+")
                viewBinding.accountLoginZoneTxt.text = "+$zone"
            }
        }
    }
}
