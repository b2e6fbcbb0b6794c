/*
 * An activity (party) of a talk.
 */
package cool.dingstock.appbase.entity.bean.topic.party

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so that TalkTopicEntity, which holds it, can be parcelled; isExpired is Boolean?, so
 * unset is null rather than false.
 */
@Parcelize
data class PartyEntity(
    var id: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var icon: String? = null,
    var bgImgUrl: String? = null,
    var isExpired: Boolean? = null,
) : Parcelable
