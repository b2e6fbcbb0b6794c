/*
 * A Moutai sale (shop appointment) entry.
 */
package cool.dingstock.appbase.entity.bean.home.bp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoutaiBean(
    var id: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var createdAt: String? = null,
    var channelId: String? = null,
    var channelMap: BpChannelEntity? = null,
    var detail: ArrayList<String>? = null,
    var subscribed: Boolean? = null,
    var buttonAction: String? = null,
    var buttonStr: String? = null,
    var linkUrl: String? = null,
    var shopUrl: String? = null,
    /** In the app config's moutai entry: the monitor category of Moutai. */
    var wineCateId: String? = null,
) : Parcelable {
    /** Same flag as subscribed. */
    val isSubscribed: Boolean? get() = subscribed
}
