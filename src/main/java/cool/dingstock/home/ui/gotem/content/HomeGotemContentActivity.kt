/*
 * One got'em record (route /gotem/content): the image the link's "imageUrl" names, with the
 * record's title and subtitle when the link gives them ("title", "subtitle"). The share text shares
 * the record's link; the close icon closes the page.
 */
package cool.dingstock.home.ui.gotem.content

import android.os.Bundle
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.share.ShareHelper
import cool.dingstock.home.databinding.HomeActivityGotemContentLayoutBinding
import imageloader.ImageLoader2

class HomeGotemContentActivity : VMBindingActivity<BaseViewModel, HomeActivityGotemContentLayoutBinding>() {

    override fun moduleTag(): String = "home"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val imageUrl = uri?.getQueryParameter("imageUrl")
        if (!imageUrl.isNullOrEmpty()) ImageLoader2.loadImage(imageUrl, viewBinding.image, this, 0f)
        viewBinding.title.text = uri?.getQueryParameter("title") ?: ""
        viewBinding.subtitle.text = uri?.getQueryParameter("subtitle") ?: ""
    }

    override fun initListeners() {
        viewBinding.deleteIcon.setOnClickListener { finish() }
        viewBinding.shareText.setOnClickListener {
            ShareHelper.getInstance().setTitle(viewBinding.title.text.toString())
                .setUrl(uri?.toString() ?: "")
                .share(this)
        }
    }
}
