/*
 * Mutable holder for share inputs: the link, texts, image, mini-program details and target
 * platforms. Assigning platformCode also rebuilds platforms. So platforms reflects the last
 * non-null code that was set, unless platforms is assigned directly afterwards.
 */
package cool.dalrora.appbase.share

import android.graphics.Bitmap
import cool.dingstock.appbase.router.handler.WXMiniProgramType

/**
 * 分享参数
 */
class ShareParams {
    var link: String? = null
    var title: String? = null
    var desc: String? = null
    // 网络图片
    var imageUrl: String? = null
    // 路径，微信小程序分享时的页面路径。
    var path: String? = null
    // 缩略图
    var thumbnail: Bitmap? = null
    // 微信小程序appId
    var appId: String? = null
    //小程序版本 默认正式版
    var miniProgramType: WXMiniProgramType = WXMiniProgramType.Release
    /**
     * 平台
     * 平台之间使用_线衔接
     */
    var platformCode: String? = null
        set(value) {
            // A null value is ignored, so neither the stored code nor platforms changes.
            if (value == null) {
                return
            }
            //如果包含下划线，则解析platforms
            if (value.contains("_")) {
                val list = mutableListOf<SharePlatform>()
                value.split("_").forEach {
                    // Empty pieces, such as the one from "QQ__", are skipped. Codes for which
                    // fromCode returns null are dropped, so the list can end up empty but never
                    // null.
                    if (it.isNotEmpty()) {
                        SharePlatform.fromCode(it)?.apply { list.add(this) }
                    }
                }
                platforms = list
            } else {
                // Without an underscore, the single code is looked up. If fromCode returns null,
                // platforms becomes null rather than an empty list.
                platforms = SharePlatform.fromCode(value)?.let { listOf(it) }
            }
            // The raw string is stored even when no platform was resolved from it.
            field = value
        }

    /**
     * Direct assignment here leaves platformCode unchanged.
     */
    var platforms: List<SharePlatform>? = null

    var userName: String? = null
    var pageUrl: String? = null
    var miniProgramId: String? = null
    var extra: String? = null

}
