/*
 * Official verification (/setting/verify, opened from the profile editor): what verification is,
 * and a button that asks the server for the application page's link and opens it.
 */
package cool.dingstock.setting.ui.verify

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.ActivityVerifyBinding

/**
 * The router maps this path, with this scheme and host, to the activity, so a link to
 * /setting/verify opens it.
 */
@RouterUri(
    path = ["/setting/verify"],
    scheme = "https",
    host = "app.shop.example"
)
class VerifyActivity : VMBindingActivity<VerifyViewModel, ActivityVerifyBinding>() {

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle(R.string.setting_verify_title)
    }

    /**
     * Super runs first so the base observers stay registered; both observers below hide the
     * loading dialog that the button shows, so either answer closes it.
     */
    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.urlLiveData.observe(this) { url ->
            hideLoadingDialog()
            // A null or empty link only closes the dialog and opens nothing.
            if (!url.isNullOrEmpty()) DcRouter(url).start()
        }
        viewModel.messageLiveData.observe(this) { msg ->
            hideLoadingDialog()
            showToastShort(msg)
        }
    }

    override fun initListeners() {
        viewBinding.tvVerify.setOnClickListener {
            // The dialog shown here is hidden only by the urlLiveData and messageLiveData
            // observers.
            showLoadingDialog()
            viewModel.applyOfficialAccount()
        }
    }
}
