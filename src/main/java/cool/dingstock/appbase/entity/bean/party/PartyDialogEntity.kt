/*
 * The activity pop-up of the app.
 */
package cool.dingstock.appbase.entity.bean.party

data class PartyDialogEntity(
    var id: String? = null,
    var imageUrl: String? = null,
    var link: String? = null,
)
