/*
 * A digital collectible of the user (avatar NFT).
 */
package cool.dingstock.appbase.entity.bean.circle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataCollectionEntity(
    var id: String? = null,
    var name: String? = null,
    var number: String? = null,
    var imageUrl: String? = null,
    var imageCycleUrl: String? = null,
    var imageShowUrl: String? = null,
) : Parcelable
