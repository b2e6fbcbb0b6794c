/*
 * An activity (party) of a talk.
 */
package cool.dingstock.appbase.entity.bean.topic.party

data class PartyEntity(
    var id: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var icon: String? = null,
    var bgImgUrl: String? = null,
    var isExpired: Boolean? = null,
)
