/*
 * A country with its calling code.
 */
package cool.dingstock.appbase.entity.bean.account

data class CountryBean(
    var name: String? = null,
    var code: String? = null,
)
