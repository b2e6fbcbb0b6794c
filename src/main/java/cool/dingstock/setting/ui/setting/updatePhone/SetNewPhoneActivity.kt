/*
 * Second step of changing the phone number (/setting/setPhone): the new number with its country
 * code (picked on the country page), a code sent to the new number, and the change itself. When
 * the server has moved the account to the new number, the app's stored user is replaced by the
 * one the server answers and the screen closes.
 */
package cool.dingstock.setting.ui.setting.updatePhone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.ActivitySetNewPhoneBinding
import cool.mobile.account.ui.country.CountryPickerActivity

@RouterUri(
    path = ["/setting/setPhone"],
    scheme = "https",
    host = "app.shop.example"
)
class SetNewPhoneActivity : VMBindingActivity<SetNewPhoneViewModel, ActivitySetNewPhoneBinding>() {

    companion object {
        /**
         * Request code that ties the country picker's result to onActivityResult.
         */
        const val REQUEST_ZONE = 3003
    }

    /**
     * Country code without its plus sign; the label always adds one. It keeps the default until
     * the picker returns a code.
     */
    private var zone = "86"

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Uses the same title string as the check step.
        viewBinding.titleBar.setTitle(R.string.setting_check_phone_title)
        viewBinding.tvAddressNumber.text = "+$zone"
    }

    override fun initListeners() {
        // Both the code label and the arrow open the country picker.
        viewBinding.tvAddressNumber.setOnClickListener { pickZone() }
        viewBinding.ivMoreAddress.setOnClickListener { pickZone() }
        viewBinding.ivClear.setOnClickListener { viewBinding.edtNumber.setText("") }
        viewBinding.ivCheckWordClear.setOnClickListener { viewBinding.edtCheckWord.setText("") }
        viewBinding.tvCheckWord.setOnClickListener { sendCode() }
        viewBinding.tvConfirm.setOnClickListener { changeNumber() }
    }

    private fun pickZone() {
        startActivityForResult(Intent(this, CountryPickerActivity::class.java), REQUEST_ZONE)
    }

    /**
     * Read afresh from the field on every call and trimmed. A number edited after the code was
     * sent is the one the change uses.
     */
    private fun number(): String = viewBinding.edtNumber.text.toString().trim()

    private fun sendCode() {
        if (number().isEmpty()) {
            showToastShort(R.string.setting_set_phone_hint)
            return
        }
        // The code goes to the number now in the field under the chosen zone. The send button's
        // start() runs only after the server accepted the send.
        viewModel.addDisposable(viewModel.accountApi.sendSms(zone, number()).subscribe({
            if (it.err) {
                showToastShort(it.msg)
            } else {
                showToastShort(it.res ?: "验证码已发送")
                viewBinding.tvCheckWord.start()
            }
        }, {
            showToastShort(it.message)
        }))
    }

    private fun changeNumber() {
        val code = viewBinding.edtCheckWord.text.toString().trim()
        // The number is checked before the code, so with both fields empty the user sees the
        // number hint.
        if (number().isEmpty()) {
            showToastShort(R.string.setting_set_phone_hint)
            return
        }
        if (code.isEmpty()) {
            showToastShort(R.string.setting_phone_code_hint)
            return
        }
        showLoadingDialog()
        viewModel.addDisposable(viewModel.accountApi.exchangeMobile(zone, number(), code).subscribe({
            hideLoadingDialog()
            val user = it.res
            // A reply with no error but no user still counts as a failure and shows the server's
            // message.
            if (it.err || user == null) {
                showToastShort(it.msg)
            } else {
                // The returned user replaces the app's stored one before the screen closes, so
                // other screens read the new number.
                DcAccountManager.updateUserInfo(user)
                showToastShort(R.string.setting_set_phone_success)
                finish()
            }
        }, {
            hideLoadingDialog()
            showToastShort(it.message)
        }))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picker result with RESULT_OK is used. A cancelled pick, or a result without the
        // KEY_CODE extra, leaves the zone as it was.
        if (requestCode == REQUEST_ZONE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(CountryPickerActivity.KEY_CODE)?.let {
                // The picker's code may carry a plus sign: "+852" becomes zone "852" with the
                // label "+852". A code without the sign is kept as it is.
                zone = it.removePrefix("+")
                viewBinding.tvAddressNumber.text = "+$zone"
            }
        }
    }
}
