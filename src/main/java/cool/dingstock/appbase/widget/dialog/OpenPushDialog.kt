/*
 * The push-permission prompt (route /common/checkpush): asks the user to allow the app's
 * notifications. 去开启 opens the system's notification settings of the app; 下次再说 closes.
 */
package cool.dingstock.appbase.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import cool.dingstock.appbase.databinding.DialogOpenPushBinding
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity

class OpenPushDialog : VMBindingActivity<BaseViewModel, DialogOpenPushBinding>() {

    override fun moduleTag(): String = "common"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
        viewBinding.commonPushActionTxt.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            )
            finish()
        }
        viewBinding.commonPushNextTips.setOnClickListener { finish() }
    }
}
