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
    /** The box home's activity entry (icon, link) and its right-hand entry (shown unless rightEnabled is false). */
    var icon: String? = null,
    var link: String? = null,
    var rightIcon: String? = null,
    var rightEnabled: Boolean? = null,
)
