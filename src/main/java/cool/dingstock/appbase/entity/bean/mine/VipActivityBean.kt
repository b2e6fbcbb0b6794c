/*
 * A VIP activity offer.
 */
package cool.dingstock.appbase.entity.bean.mine

data class VipActivityBean(
    var title: String? = null,
    var url: String? = null,
)
