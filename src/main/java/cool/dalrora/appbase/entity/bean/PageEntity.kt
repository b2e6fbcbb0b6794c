/*
 * One page of items; Gson reads them from "data" or "list", beside nextKey.
 */
package cool.dalrora.appbase.entity.bean

import com.google.gson.annotations.SerializedName

data class PageEntity<T>(
    @SerializedName(value = "data", alternate = ["list"])
    val data: List<T>? = arrayListOf(),
    val nextKey: Long = 0,
    val littleHelper: LittleHelperEntity? = null,
)
