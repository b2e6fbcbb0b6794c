/*
 * One prize offered after a size or multi-choice card was used on an opened box.
 */
package cool.dingstock.appbase.entity.bean.box

data class AfterUseCardPrizeEntity(
    var id: String? = null,
    var recordId: String? = null,
    var name: String = "",
    var icon: String = "",
    var level: String = "",
    var sizeStr: String? = null,
    var count: Int = 0,
    var type: String? = null,
    var isMain: Boolean = false,
    var isSelected: Boolean = false,
)
