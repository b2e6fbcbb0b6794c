/*
 * One page of the shipment records.
 */
package cool.dingstock.appbase.entity.bean.box

data class ReceiveRecordPageEntity(
    var list: ArrayList<ReceiveRecordEntity>? = null,
    var nextKey: String = "",
)
