/*
 * A saved shipping address of the user.
 */
package cool.dingstock.appbase.entity.bean.shop

/**
 * name is the only non-null text and defaults to an empty string; the other texts default to null
 * and isDefault to false.
 */
data class UserAddressEntity(
    var id: String? = null,
    var name: String = "",
    var mobileZone: String? = null,
    var mobile: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var address: String? = null,
    var isDefault: Boolean = false,
)
