/*
 * Video and GIF playback (/setting/setVideo): auto-play of videos and GIFs on Wi-Fi and on mobile
 * data, and whether videos start with sound. Each switch shows and changes its SettingHelper
 * setting; the sound one also applies to the player at once.
 */
package cool.dingstock.setting.ui.setting.index

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import com.shuyu.gsyvideoplayer.GSYVideoManager
import cool.dingstock.appbase.helper.SettingHelper
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.ActivityVideoSettingBinding

@RouterUri(
    path = ["/setting/setVideo"],
    scheme = "https",
    host = "app.shop.example"
)
/**
 * SettingIndexViewModel serves only as the view model type. This screen never calls its account
 * API, and all its state lives in SettingHelper.
 */
class VideoSettingActivity : VMBindingActivity<SettingIndexViewModel, ActivityVideoSettingBinding>() {

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle(R.string.setting_video_title)
        // Each switch starts from the value SettingHelper keeps for it, one switch per setting.
        val setting = SettingHelper.getInstance()
        viewBinding.wifiAutoPlay.isChecked = setting.isWifiAutoPlay
        viewBinding.wifiAutoGif.isChecked = setting.isWifiAutoGif
        viewBinding.cellularAutoPlay.isChecked = setting.isCellularAutoPlay
        viewBinding.cellularAutoGif.isChecked = setting.isCellularAutoGif
        viewBinding.defaultOpenSound.isChecked = setting.isDefaultOpenSound
    }

    override fun initListeners() {
        // Every listener writes its switch's state straight into the same SettingHelper instance.
        // A change is kept as soon as the switch moves, with no separate save step.
        val setting = SettingHelper.getInstance()
        viewBinding.wifiAutoPlay.setOnCheckedChangeListener { _, checked -> setting.setWifiAutoPlay(checked) }
        viewBinding.wifiAutoGif.setOnCheckedChangeListener { _, checked -> setting.setWifiAutoGif(checked) }
        viewBinding.cellularAutoPlay.setOnCheckedChangeListener { _, checked -> setting.setCellularAutoPlay(checked) }
        viewBinding.cellularAutoGif.setOnCheckedChangeListener { _, checked -> setting.setCellularAutoGif(checked) }
        viewBinding.defaultOpenSound.setOnCheckedChangeListener { _, checked ->
            setting.setDefaultOpenSound(checked)
            // Sound on means not muted: checked true gives setNeedMute(false). Setting it on
            // GSYVideoManager here lets the change reach the player now, not only the next time
            // the stored setting is read.
            GSYVideoManager.instance().setNeedMute(!checked)
        }
    }
}
