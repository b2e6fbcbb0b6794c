/*
 * A page of a series' sneakers grouped by release month, with the series' title.
 */
package cool.dingstock.appbase.entity.bean.shoes

import com.google.gson.annotations.SerializedName

data class ShoesSeriesListEntity(
    var title: String? = null,
    @SerializedName(value = "data", alternate = ["list"])
    var data: ArrayList<ShoesSeriesEntity>? = null,
    var nextKey: Long? = null,
)
