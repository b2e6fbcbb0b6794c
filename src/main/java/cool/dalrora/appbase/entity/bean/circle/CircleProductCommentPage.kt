/*
 * Holds one page of comments plus the keys used to request the next page.
 */
package cool.dalrora.appbase.entity.bean.circle

import com.google.gson.annotations.SerializedName
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean

/**
 * Gson fills data from either a "data" or a "list" JSON field; every field defaults to null.
 */
data class CircleProductCommentPage(
        var nextKey:Long?=null,
        @SerializedName(value = "data", alternate = arrayOf("list"))
        var data: ArrayList<CircleDynamicDetailCommentsBean>?=null,
        var nextStr: String?=null
)
