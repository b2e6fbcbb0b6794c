/*
 * The account cancellation screen (/setting/registerOut): a title bar and a confirm button. The
 * button asks the server to cancel the signed-in account; when that succeeds the screen says so
 * and closes.
 */
package cool.dingstock.uicommon.setting.cancellation

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.databinding.ActivityCancellationBinding

@RouterUri(
    path = ["/setting/registerOut"],
    scheme = "https",
    host = "app.shop.example"
)
class CancellationActivity : VMBindingActivity<CancellationVM, ActivityCancellationBinding>() {

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle(R.string.cancellation_title)
        viewBinding.cancellationConfirmBtn.setOnClickListener {
            viewModel.cancelAccount()
        }
        viewModel.cancelSuccess.observe(this) {
            if (it == true) {
                showToastShort(R.string.cancellation_success)
                finish()
            }
        }
    }
}
