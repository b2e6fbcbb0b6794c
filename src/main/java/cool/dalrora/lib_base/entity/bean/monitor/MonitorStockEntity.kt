/*
 * Parcelable stock snapshot holding item details plus lists of SkuEntity and InfoEntity, both
 * lists defaulting to empty.
 */
package cool.dalrora.lib_base.entity.bean.monitor

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The nested lists can be parcelled because both element types are Parcelable.
 */
@Parcelize
data class MonitorStockEntity(
    val imageUrl: String? = "",
    val link: String? = "",
    val price: Double? = 0.0,
    val title: String? = "",
    val name: String? = "",
    val downloadLink: String? = "",
    val total: String? = "",
    val skus: List<SkuEntity> = mutableListOf(),
    val infos: List<InfoEntity> = mutableListOf()
) : Parcelable
