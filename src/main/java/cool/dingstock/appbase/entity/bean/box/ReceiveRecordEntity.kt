/*
 * One shipment record of goods taken out of the box bag.
 */
package cool.dingstock.appbase.entity.bean.box

data class ReceiveRecordEntity(
    var id: String = "",
    var icon: String? = null,
    var name: String? = null,
    var property: String? = null,
    var count: Int = 0,
    var date: String? = null,
    var stateName: String? = null,
)
