/*
 * First step of changing the phone number (/setting/checkPhone): shows the account's current
 * number as the server has it, sends a code to it, and checks the code with the server; when the
 * code is right the next step (/setting/setPhone) opens in its place. The help line opens the
 * customer service page.
 */
package cool.dingstock.setting.ui.setting.updatePhone

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.ActivityCheckPhoneBinding
import router.RouterHost

@RouterUri(
    path = ["/setting/checkPhone"],
    scheme = "https",
    host = "app.shop.example"
)
class CheckPhoneActivity : VMBindingActivity<CheckPhoneViewModel, ActivityCheckPhoneBinding>() {

    /**
     * Default country code, shown until the server answers and kept if the server sends no zone.
     */
    private var zone = "86"
    /**
     * Empty until accountSettings answers. While it is empty, sendCode returns at once, so a tap
     * before the load or after a failed load sends nothing and shows no message.
     */
    private var mobile = ""

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle(R.string.setting_check_phone_title)
        viewBinding.addressNumberText.text = "+$zone"
        // The number is read from the server, not from the stored user, so this step works on the
        // account's number as the server has it.
        viewModel.addDisposable(viewModel.accountApi.accountSettings().subscribe({
            val account = it.res
            if (it.err || account == null) {
                showToastShort(it.msg)
            } else {
                zone = account.zone ?: zone
                mobile = account.mobile ?: ""
                viewBinding.addressNumberText.text = "+$zone"
                viewBinding.numberText.text = mobile
            }
        }, {
            showToastShort(it.message)
        }))
    }

    override fun initListeners() {
        viewBinding.clearIcon.setOnClickListener { viewBinding.checkWordEdit.setText("") }
        viewBinding.checkWordButton.setOnClickListener { sendCode() }
        viewBinding.confirmText.setOnClickListener { checkCode() }
        // The customer service link is fetched through the view model's getCloudUrl with
        // ECloudUrl.Customer.
        viewBinding.serverText.setOnClickListener { viewModel.getCloudUrl(ECloudUrl.Customer) }
    }

    private fun sendCode() {
        if (mobile.isEmpty()) return
        viewModel.addDisposable(viewModel.accountApi.sendSms(zone, mobile).subscribe({
            if (it.err) {
                showToastShort(it.msg)
            } else {
                // The server's text is shown when it sends one, otherwise a fixed text. The
                // button's start() runs only after the server accepted the send, so a failed send
                // leaves the button as it was.
                showToastShort(it.res ?: "验证码已发送")
                viewBinding.checkWordButton.start()
            }
        }, {
            showToastShort(it.message)
        }))
    }

    private fun checkCode() {
        // The code is trimmed, so a field holding only spaces counts as empty and just shows the
        // hint.
        val code = viewBinding.checkWordEdit.text.toString().trim()
        if (code.isEmpty()) {
            showToastShort(R.string.setting_phone_code_hint)
            return
        }
        showLoadingDialog()
        viewModel.addDisposable(viewModel.accountApi.confirmMobile(zone, mobile, code).subscribe({
            hideLoadingDialog()
            if (it.err) {
                showToastShort(it.msg)
            } else {
                // The next step opens and this one finishes, so going back from the new-number
                // screen does not return here.
                DcRouter(RouterHost.BASE_URI + "/setting/setPhone").start()
                finish()
            }
        }, {
            hideLoadingDialog()
            showToastShort(it.message)
        }))
    }
}
