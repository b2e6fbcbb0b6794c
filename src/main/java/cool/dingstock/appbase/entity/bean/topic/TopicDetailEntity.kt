/*
 * The detail of a talk.
 */
package cool.dingstock.appbase.entity.bean.topic

data class TopicDetailEntity(
    var talk: TalkTopicEntity? = null,
    // A page of the talk's posts (read by post's MoreVideoViewModel).
    @com.google.gson.annotations.SerializedName(value = "posts", alternate = ["list"])
    var posts: ArrayList<cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean>? = null,
    var nextKey: Long? = null,
)
