/*
 * The prize chosen after using a card: the record as it now stands (its goods and size, and what
 * the size card can still do), which the open-result page shows in place of the first result.
 */
package cool.dingstock.appbase.entity.bean.box

data class ChoosePrizeEntity(
    var recordId: String? = null,
    var list: ArrayList<AfterUseCardPrizeEntity> = arrayListOf(),
    var sizeStr: String? = null,
    var shareTitle: String? = null,
    var sizeCard: OpenBoxEntity.Card? = null,
    var showSizeCard: Boolean? = null,
    var canUseSizeCard: Boolean? = null,
    var hasSizeCard: Boolean? = null,
)
