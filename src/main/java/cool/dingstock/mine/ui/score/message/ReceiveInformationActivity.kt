/*
 * Where a redeemed product is sent (route /score/receiveInformation): receiver, phone number and
 * address; submitting sends them to the server and closes the screen. All three are required.
 */
package cool.dingstock.mine.ui.score.message

import android.os.Bundle
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import cool.dingstock.mine.databinding.ActivityReceiveInformationBinding
import javax.inject.Inject

/**
 * The plain BaseViewModel is used here only to keep the submit request's subscription through
 * addDisposable.
 */
class ReceiveInformationActivity : VMBindingActivity<BaseViewModel, ActivityReceiveInformationBinding>() {

    @Inject
    lateinit var mineApi: MineApi

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // mineApi is lateinit, so it must be injected here before submit can read it; reading it
        // before injection throws.
        MineApiHelper.component.inject(this)
        viewBinding.titleBar.setTitle("收货信息")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
    }

    override fun initListeners() {
        viewBinding.tvSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        // Each field is trimmed, so input of only spaces counts as empty and is refused like a
        // blank field.
        val people = viewBinding.edPeople.text.toString().trim()
        val number = viewBinding.edNumber.text.toString().trim()
        val address = viewBinding.edAddress.text.toString().trim()
        // The checks run in order and only the first empty field is reported: with all three
        // blank, the user sees only the receiver prompt.
        when {
            people.isEmpty() -> showToastShort("请填写收货人")
            number.isEmpty() -> showToastShort("请填写手机号")
            address.isEmpty() -> showToastShort("请填写收货地址")
            else -> {
                showLoadingDialog()
                viewModel.addDisposable(mineApi.consign(people, number, address).subscribe({
                    hideLoadingDialog()
                    // An answer with err set leaves the screen open with the server's message so
                    // the entries can be corrected and sent again; only an answer without err
                    // closes it.
                    if (it.err) {
                        showToastShort(it.msg)
                    } else {
                        showToastShort("提交成功")
                        finish()
                    }
                }, {
                    hideLoadingDialog()
                    showToastShort(it.message)
                }))
            }
        }
    }
}
