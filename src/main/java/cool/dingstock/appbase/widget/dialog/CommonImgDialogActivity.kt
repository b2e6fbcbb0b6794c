/*
 * Image pop-up, a dialog over the page (route /common/commonImgDialog): the image named by the "imageUrl"
 * extra; tapping it opens the "link" extra through the router and closes, the close button only
 * closes. With no image given it closes at once: there is nothing to show.
 */
package cool.dingstock.appbase.widget.dialog

import android.os.Bundle
import cool.dingstock.appbase.databinding.ActivityCommonImgDialogBinding
import cool.dingstock.appbase.imageload.ImageLoader
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import router.RouteBuilder

class CommonImgDialogActivity : VMBindingActivity<BaseViewModel, ActivityCommonImgDialogBinding>() {

    override fun moduleTag(): String = "common"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val imageUrl = intent?.getStringExtra("imageUrl")
        if (imageUrl.isNullOrEmpty()) {
            finish()
            return
        }
        ImageLoader.load(imageUrl).noPlaceholder().fitCenter().into(viewBinding.bgIv)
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
