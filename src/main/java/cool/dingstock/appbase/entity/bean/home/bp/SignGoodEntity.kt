/*
 * A goods whose sign-up (draw) is open.
 */
package cool.dingstock.appbase.entity.bean.home.bp

/**
 * A draw goods row: id and name default to empty strings instead of null, the other texts are
 * nullable, and joinedCount and announcedAt start at 0.
 */
data class SignGoodEntity(
    var id: String = "",
    var name: String = "",
    var imgUrl: String? = null,
    var platImgUrl: String? = null,
    var plat: String? = null,
    var date: String? = null,
    var start: String? = null,
    var price: String? = null,
    var buttonStr: String? = null,
    var linkUrl: String? = null,
    var joinedCount: Int = 0,
    var announcedAt: Long = 0L,
)
