/*
 * Startup task applying global video settings: it picks the Exo2 player manager and the ExoPlayer
 * cache manager, sets two toast flags, and then passes a VIP-based value on.
 */
package startuptasks

import app.storage.DcConfigStore
import appcontext.AppContextHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import cool.dingstock.appbase.helper.AccountAwareHelper
import cool.dalrora.launch.DcITask
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory as VideoCacheManager

class VideoPlayerTask : DcITask() {
    override fun run() {
        // 设置全局配置
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        VideoCacheManager.setCacheManager(ExoPlayerCacheManager::class.java)
        // These flags are written as true on every run, overwriting any stored values for the same
        // keys.
        DcConfigStore.getInstance().putBoolean("videoCellularShowToast", true)
        DcConfigStore.getInstance().putBoolean("videoNoCellularShowToast", true)
        // The return comes after the global settings, so the player, cache and flags are set even
        // when no app context exists.
        AppContextHolder.getAppContext().context ?: return
        // The argument is the negated VIP flag: a VIP account passes false and any other passes
        // true.
        GSYVideoManager.instance().setNeedMute(!AccountAwareHelper.getInstance().isVip)
    }
}
