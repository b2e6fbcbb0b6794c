/*
 * Parcelable SKU record linking a skuId to its parent spuId, with barcodes, size and status; only
 * extraBarcode and merchantSkuCode may be null.
 */
package cool.dalrora.appbase.entity.bean.purchase

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketSkuEntity(
    val skuId: String,
    val spuId: String,
    val barcode: String,
    val extraBarcode: List<String>? = null,
    var properties: String,
    var merchantSkuCode: String? = null,
    var extraCode: String,
    var status: Int,
    var id: String,
    val size: String
) : Parcelable
