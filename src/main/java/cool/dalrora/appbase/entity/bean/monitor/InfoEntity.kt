/*
 * Parcelable title and value row, the item type of FakeStockEntity's infos.
 */
package cool.dalrora.appbase.entity.bean.monitor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoEntity(
    val title: String? = "",
    val value: String? = ""
) : Parcelable
