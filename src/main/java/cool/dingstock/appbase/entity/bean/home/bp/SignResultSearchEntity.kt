/*
 * A platform where a sign-up result can be looked up.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class SignResultSearchEntity(
    var plat: String? = null,
    var platImgUrl: String? = null,
    var linkUrl: String? = null,
)
