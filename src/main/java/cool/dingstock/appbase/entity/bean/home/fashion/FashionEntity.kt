/*
 * A brand of the fashion page.
 */
package cool.dingstock.appbase.entity.bean.home.fashion

data class FashionEntity(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var selected: Boolean = false,
    var talkId: String? = null,
)
