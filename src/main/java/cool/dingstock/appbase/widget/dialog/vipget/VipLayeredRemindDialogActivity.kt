/*
 * The VIP pop-up (route /vip/vipLayeredDialog): a picture ("imageUrl" extra) that opens the VIP
 * page ("link" extra) through the router, and a close button. Its APIs come from the appbase Dagger
 * component.
 */
package cool.dingstock.appbase.widget.dialog.vipget

import android.os.Bundle
import cool.dingstock.appbase.databinding.ActivityVipGetDialogBinding
import cool.dingstock.appbase.imageload.ImageLoader
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.circle.CircleApi
import router.RouteBuilder
import javax.inject.Inject

class VipLayeredRemindDialogActivity : VMBindingActivity<BaseViewModel, ActivityVipGetDialogBinding>() {

    @Inject
    lateinit var accountApi: AccountApi

    @Inject
    lateinit var circleApi: CircleApi

    override fun moduleTag(): String = "vip"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val imageUrl = intent?.getStringExtra("imageUrl")
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.load(imageUrl).noPlaceholder().fitCenter().into(viewBinding.bgIv)
        }
    }

    override fun initListeners() {
        viewBinding.closeIv.setOnClickListener { finish() }
        viewBinding.bgIv.setOnClickListener {
            val link = intent?.getStringExtra("link")
            if (!link.isNullOrEmpty()) RouteBuilder(this, link).start()
            finish()
        }
    }
}
