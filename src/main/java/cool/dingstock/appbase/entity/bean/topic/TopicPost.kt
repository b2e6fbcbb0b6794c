/*
 * A latest post shown on a talk card.
 */
package cool.dingstock.appbase.entity.bean.topic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import cool.dingstock.appbase.entity.bean.circle.AccountBriefEntity

/**
 * Parcelable through the Parcelize plugin, so it can travel in an Intent or Bundle; every field
 * defaults to null.
 */
@Parcelize
data class TopicPost(
    var content: String? = null,
    var showImage: String? = null,
    var createdAt: Long? = null,
    var user: AccountBriefEntity? = null,
    var webpageLink: Link? = null,
) : Parcelable {
    /**
     * Also Parcelable, so the post can be parcelled with its link.
     */
    @Parcelize
    data class Link(var type: String? = null, var link: String? = null) : Parcelable
}
