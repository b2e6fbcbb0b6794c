/*
 * The launch video (route /recommend/launchVideo): plays the video the link's "url" names over the
 * whole screen; 跳过, the video's end or a video that can't play closes it.
 */
package cool.dingstock.mobile.activity.launch.video

import android.net.Uri
import android.os.Bundle
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.mobile.databinding.ActivityLaunchVideoBinding

class LaunchVideoActivity : VMBindingActivity<BaseViewModel, ActivityLaunchVideoBinding>() {

    override fun moduleTag(): String = "launch"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val url = uri?.getQueryParameter("url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        viewBinding.videoView.setVideoURI(Uri.parse(url))
        viewBinding.videoView.start()
    }

    override fun initListeners() {
        viewBinding.jumpVideoText.setOnClickListener { finish() }
        viewBinding.videoView.setOnCompletionListener { finish() }
        viewBinding.videoView.setOnErrorListener { _, _, _ ->
            finish()
            true
        }
    }
}
