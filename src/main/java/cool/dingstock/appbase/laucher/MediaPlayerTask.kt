/*
 * Launch task that configures the GSY video player to use the Exo2 engine and the Exo cache,
 * resets the cellular toast flags and sets the default mute state.
 */
package cool.dingstock.appbase.laucher

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import cool.dingstock.appbase.helper.SettingHelper
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.BaseLibrary
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

/**
 * 视频播放器初始化
 */
class MediaPlayerTask : DcITask() {

    override fun run() {
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        // Both toast flags are written as true on every launch, so any value stored in an earlier
        // session is overwritten.
        ConfigSPHelper.getInstance().putBoolean("videoCellularShowToast", true)
        ConfigSPHelper.getInstance().putBoolean("videoNoCellularShowToast", true)
        // Mute is the inverse of the default-sound setting: when sound is on by default,
        // setNeedMute gets false.
        if (BaseLibrary.getInstance().application != null) {
            GSYVideoManager.instance().setNeedMute(!SettingHelper.getInstance().isDefaultOpenSound())
        }
    }

}
