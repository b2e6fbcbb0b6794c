/*
 * One page of box-store search results with the filter groups and tabs.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxSearchResultEntity(
    var list: ArrayList<BoxGoodsEntity>? = null,
    var pageNum: String? = null,
    var attributes: ArrayList<BoxAttributesEntity>? = null,
    var tab: BoxUiTabEntity? = null,
)
