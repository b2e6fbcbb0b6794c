/*
 * The id of a saved address.
 */
package cool.dingstock.appbase.entity.bean.shop

data class AddressId(
    var id: String? = null,
)
