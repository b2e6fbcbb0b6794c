/*
 * Account and security (/setting/accountSetting): the account's phone number and WeChat binding as
 * the server has them, read again each time the screen shows (so a changed number shows on
 * return). The phone row opens the phone change (/setting/checkPhone); the WeChat row binds WeChat
 * through a WeChat authorization when unbound, or unbinds it after a confirm when bound; the last
 * row opens the account cancellation (/setting/registerOut).
 */
package cool.dingstock.setting.ui.setting.account

import android.os.Bundle
import app.dialog2.CommonDialog
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.mine.AccountSettingEntity
import cool.dingstock.appbase.login.authorize.AuthorizeStart
import cool.dingstock.appbase.login.authorize.IAuthorizeCallback
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.ActivityAccountSettingBinding
import io.reactivex.rxjava3.core.Flowable
import router.RouterHost

@RouterUri(
    path = ["/setting/accountSetting"],
    scheme = "https",
    host = "app.shop.example"
)
class AccountSettingActivity : VMBindingActivity<AccountSettingViewModel, ActivityAccountSettingBinding>() {

    private var wechatBound = false

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        loadAccount()
    }

    private fun loadAccount() {
        viewModel.addDisposable(viewModel.accountApi.accountSettings().subscribe({
            val account = it.res
            if (it.err || account == null) {
                showToastShort(it.msg)
            } else {
                showAccount(account)
            }
        }, {
            showToastShort(it.message)
        }))
    }

    private fun showAccount(account: AccountSettingEntity) {
        viewBinding.phoneText.text = account.mobile ?: ""
        wechatBound = account.wechatBound
        viewBinding.wechatText.setText(
            if (wechatBound) R.string.setting_account_wechat_bound else R.string.setting_account_wechat_unbound
        )
    }

    override fun initListeners() {
        viewBinding.bindingPhoneLayout.setOnClickListener {
            DcRouter(RouterHost.BASE_URI + "/setting/checkPhone").start()
        }
        viewBinding.bindingWechatLayout.setOnClickListener {
            if (wechatBound) confirmUnbindWechat() else bindWechat()
        }
        viewBinding.accountGiveUpLayout.setOnClickListener {
            DcRouter(RouterHost.BASE_URI + "/setting/registerOut").start()
        }
    }

    private fun confirmUnbindWechat() {
        CommonDialog.Builder(this)
            .withContent(getString(R.string.setting_account_wechat_unbind_confirm))
            .withConfirmTxt("确定")
            .withCancelTxt("取消")
            .withConfirmClickListener { request(viewModel.accountApi.unbindWechat()) }
            .build()
            .show()
    }

    private fun bindWechat() {
        AuthorizeStart.authorize(object : IAuthorizeCallback {
            override fun onAuthorizeSuccess(userId: String?, token: String?) {
                if (userId.isNullOrEmpty() || token.isNullOrEmpty()) {
                    showToastShort("授权失败")
                    return
                }
                request(viewModel.accountApi.bindWechat(userId, token))
            }

            override fun onAuthorizeFailed(userId: String?, token: String?) {
                showToastShort("授权失败")
            }
        })
    }

    /** Sends a binding change and shows the account again when it went through. */
    private fun request(call: Flowable<BaseResult<Any>>) {
        showLoadingDialog()
        viewModel.addDisposable(call.subscribe({
            hideLoadingDialog()
            if (it.err) showToastShort(it.msg) else loadAccount()
        }, {
            hideLoadingDialog()
            showToastShort(it.message)
        }))
    }
}
