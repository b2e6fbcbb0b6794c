/*
 * One medal: its name, picture and how it is won (desc); owned and wearing are the viewed user's.
 */
package cool.dingstock.appbase.entity.bean.mine

data class MedalEntity(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var desc: String? = null,
    var owned: Boolean = false,
    var wearing: Boolean = false,
)
