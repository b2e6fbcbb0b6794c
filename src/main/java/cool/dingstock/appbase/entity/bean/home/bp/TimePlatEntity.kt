/*
 * A platform whose server time can be calibrated.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class TimePlatEntity(
    var plat: String? = null,
    var platName: String? = null,
    var imgUrl: String? = null,
)
