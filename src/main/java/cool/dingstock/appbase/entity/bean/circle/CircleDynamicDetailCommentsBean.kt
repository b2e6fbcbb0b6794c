/*
 * One comment (or reply) of a post, with its replies.
 */
package cool.dingstock.appbase.entity.bean.circle

import cool.dalrora.appbase.entity.bean.circle.CircleMentionedBean
import cool.dingstock.appbase.entity.bean.upload.ImageEntity

/**
 * A comment node whose subComments holds replies of the same type, so comments can nest into a
 * tree. subCommentsCount is a separate field defaulting to 0, so nothing here ties it to the size
 * of subComments, which may itself be null.
 */
data class CircleDynamicDetailCommentsBean(
    var objectId: String? = null,
    var mainId: String? = null,
    var content: String? = null,
    var user: CircleDynamicDetailUserBean? = null,
    var mentioned: CircleMentionedBean? = null,
    var subComments: ArrayList<CircleDynamicDetailCommentsBean>? = null,
    var subCommentsCount: Int = 0,
    var favorCount: Int = 0,
    var favored: Boolean = false,
    var createdAt: Long = 0L,
    var hotComment: Boolean = false,
    var staticImg: ImageEntity? = null,
    var dynamicImg: ImageEntity? = null,
    var sectionKey: String? = null,
)
