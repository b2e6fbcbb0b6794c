/*
 * An empty place holder cell of the box bag grid.
 */
package cool.dingstock.appbase.entity.bean.box

data class EmptyBoxGoodEntity(
    var id: String = "",
)
