/*
 * Screen on the router path /im/message that places the IM home fragment in its container and
 * applies the app's status bar styling. The fragment's messageActivity flag is set before the
 * fragment is added.
 */
package cool.dingstock.im.activity

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.im.R
import cool.dingstock.im.databinding.ActivityMessageBinding
import cool.dingstock.im.fragment.IMHomeIndexFragment

@RouterUri(scheme = "https", host = "app.dalrora.net", path = ["/im/message"])
class MessageActivity : VMBindingActivity<BaseViewModel, ActivityMessageBinding>() {
    override fun moduleTag(): String = "IM"

    override fun setSystemStatusBar() {
        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setStatusBarTransparent(window)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        // The cost is that the transaction may be lost if the state is restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, IMHomeIndexFragment().apply {
                    messageActivity = true
                })
                .commitAllowingStateLoss()
        }
    }

    override fun initListeners() {
    }



}
