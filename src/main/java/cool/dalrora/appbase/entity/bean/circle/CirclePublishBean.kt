/*
 * Holds a single nullable id, which Gson reads from "objectId" or, alternately, "userId".
 */
package cool.dalrora.appbase.entity.bean.circle

import com.google.gson.annotations.SerializedName

data class CirclePublishBean(
        @SerializedName(value = "objectId", alternate = arrayOf("userId"))
        var objectId: String?
)
