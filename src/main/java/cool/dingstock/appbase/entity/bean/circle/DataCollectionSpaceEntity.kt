/*
 * The user's digital collectibles.
 */
package cool.dingstock.appbase.entity.bean.circle

data class DataCollectionSpaceEntity(
    var list: ArrayList<DataCollectionEntity>? = null,
    var nextKey: Long? = null,
)
