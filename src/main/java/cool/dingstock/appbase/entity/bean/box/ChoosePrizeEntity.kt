/*
 * The prize chosen after using a card.
 */
package cool.dingstock.appbase.entity.bean.box

data class ChoosePrizeEntity(
    var recordId: String? = null,
)
