/*
 * A user's profile page as a screen (route /mine/dynamic with "id", the user's id): hosts
 * MineFragment for that user.
 */
package cool.dingstock.mine.dynamic

import android.os.Bundle
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.mine.databinding.ActivityUserDynamicBinding
import cool.dingstock.mine.ui.index.MineFragment

class UserDynamicActivity : VMBindingActivity<BaseViewModel, ActivityUserDynamicBinding>() {

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val userId = intent.getStringExtra("id") ?: intent.data?.getQueryParameter("id")
        supportFragmentManager.beginTransaction()
            .add(viewBinding.container.id, MineFragment.newInstance(userId))
            .commitNowAllowingStateLoss()
    }

    override fun initListeners() {
    }
}
