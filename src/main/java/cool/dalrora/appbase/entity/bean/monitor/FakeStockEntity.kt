/*
 * Parcelable record of a stock item's title, name, image, download link and total, with its SKU
 * list and info rows.
 */
package cool.dalrora.appbase.entity.bean.monitor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import cool.dalrora.lib_base.entity.bean.monitor.SkuEntity
import cool.dalrora.lib_base.entity.bean.monitor.InfoEntity

@Parcelize
data class FakeStockEntity(
    val title: String? = "",
    val name: String? = "",
    val imageUrl: String? = "",
    val downloadLink: String? = "",
    val total: String? = "",
    val skus: List<SkuEntity> = arrayListOf(),
    val infos: List<InfoEntity> = arrayListOf()
) : Parcelable
