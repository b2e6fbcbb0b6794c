/*
 * An activity pop-up of the box home.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxActivityEntity(
    var id: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var content: String? = null,
    var rightLink: String? = null,
)
