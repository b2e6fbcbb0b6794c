/*
 * A shipping address.
 */
package cool.dalrora.appbase.entity.bean.shop

/**
 * All four fields are nullable and default to null when absent.
 */
data class AddressEntity(
    var id: String? = null,
    var name: String? = null,
    var mobile: String? = null,
    var address: String? = null,
)
