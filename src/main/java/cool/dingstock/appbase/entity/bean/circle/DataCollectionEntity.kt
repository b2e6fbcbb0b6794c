/*
 * A digital collectible of the user (avatar NFT).
 */
package cool.dingstock.appbase.entity.bean.circle

data class DataCollectionEntity(
    var id: String? = null,
    var name: String? = null,
    var number: String? = null,
    var imageUrl: String? = null,
    var imageCycleUrl: String? = null,
    var imageShowUrl: String? = null,
)
