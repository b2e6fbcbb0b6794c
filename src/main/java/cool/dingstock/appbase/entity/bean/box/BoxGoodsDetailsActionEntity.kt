/*
 * An icon action of a box-store goods detail page.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxGoodsDetailsActionEntity(
    var icon: String? = null,
    var title: String? = null,
    var link: String? = null,
)
