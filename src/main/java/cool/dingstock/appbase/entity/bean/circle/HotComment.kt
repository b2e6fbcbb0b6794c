/*
 * The top comment shown under a post.
 */
package cool.dingstock.appbase.entity.bean.circle

import cool.dingstock.appbase.entity.bean.upload.ImageEntity
import cool.dalrora.appbase.entity.bean.circle.UserMap

/**
 * favored is a nullable Boolean, so an unknown state stays distinct from false, while favorCount
 * defaults to 0. The images come both as the single staticImg and dynamicImg and as the
 * commentImages list.
 */
data class HotComment(
    var id: String? = null,
    var content: String? = null,
    var userMap: UserMap? = null,
    var favored: Boolean? = null,
    var favorCount: Int = 0,
    var staticImg: ImageEntity? = null,
    var dynamicImg: ImageEntity? = null,
    var commentImages: List<ImageEntity>? = null,
)
