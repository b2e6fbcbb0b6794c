/*
 * A talk (topic) of the community: names, editor hints, picture, state, activities and latest posts.
 */
package cool.dingstock.appbase.entity.bean.topic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import cool.dingstock.appbase.entity.bean.circle.CircleImageBean
import cool.dingstock.appbase.entity.bean.topic.party.PartyEntity

@Parcelize
data class TalkTopicEntity(
    var id: String? = null,
    var name: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var placeholders: ArrayList<String>? = null,
    var imageUrl: String? = null,
    var imageMap: CircleImageBean? = null,
    var userId: String? = null,
    var userCountStr: String? = null,
    var latestUserAvatarUrls: ArrayList<String>? = null,
    var start: Boolean = false,
    var end: Boolean = false,
    var isExpired: Boolean? = null,
    var isDeal: Boolean? = null,
    var isMutual: Boolean = false,
    var hideArrow: Boolean = false,
    var activities: ArrayList<PartyEntity>? = null,
    var activity: PartyEntity? = null,
    var posts: ArrayList<TopicPost>? = null,
) : Parcelable {
    /** Whether the card is the first of its group (rounded top). */
    val isStart: Boolean get() = start

    /** Whether the card is the last of its group (rounded bottom). */
    val isEnd: Boolean get() = end
}
