/*
 * Pop-up for a shared party code (route /common/commonPartyDialog): the party picture from the
 * "imageUrl" extra, the text from "content"; "look" opens the "link" extra through the router and
 * closes, the close button only closes.
 */
package cool.dingstock.appbase.widget.dialog

import android.os.Bundle
import android.view.View
import cool.dingstock.appbase.databinding.ActivityCommonPartyDialogBinding
import cool.dingstock.appbase.imageload.ImageLoader
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import router.RouteBuilder

class CommonPartyDialogActivity : VMBindingActivity<BaseViewModel, ActivityCommonPartyDialogBinding>() {

    override fun moduleTag(): String = "common"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val imageUrl = intent?.getStringExtra("imageUrl")
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.load(imageUrl).centerCrop().roundCorner(8f).into(viewBinding.contentIv)
        }
        val avatarUrl = intent?.getStringExtra("avatarUrl")
        if (!avatarUrl.isNullOrEmpty()) {
            ImageLoader.load(avatarUrl).circle().centerCrop().into(viewBinding.avatarIv)
        }
        val content = intent?.getStringExtra("content")
        viewBinding.contentTv.text = content.orEmpty()
        viewBinding.contentLine.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initListeners() {
        viewBinding.closeIv.setOnClickListener { finish() }
        viewBinding.lookTv.setOnClickListener {
            val link = intent?.getStringExtra("link")
            if (!link.isNullOrEmpty()) RouteBuilder(this, link).start()
            finish()
        }
    }
}
