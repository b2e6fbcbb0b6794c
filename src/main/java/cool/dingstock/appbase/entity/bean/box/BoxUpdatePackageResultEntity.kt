/*
 * The answer to an update of the box bag.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxUpdatePackageResultEntity(
    var bagCount: Int = 0,
)
