/*
 * Binds a topic card that shows the topic header plus up to two preview posts. bindItem fills the
 * header, then picks which of the two post layers to show from the post count. It fills each
 * visible layer through bindPost, using the layer index as the index into the holder's parallel
 * view lists.
 */
package app.topic

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.entity.bean.topic.TopicPost
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.loadAvatar
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setTintedImageResourceWithAlpha
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.find.list.item.TopicItemViewHolder

class TopicCardBinder : DcBaseItemBinder<TalkTopicEntity, TopicItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_topic_list_layout, parent, false)
        return TopicItemViewHolder(view)
    }


    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: TopicItemViewHolder, data: TalkTopicEntity) {
        // Reapplied on every bind, giving the arrow a white tint at half opacity.
        holder.nextArrow.setTintedImageResourceWithAlpha(
            R.drawable.common_svg_right_arrow,
            R.color.white,
            0.5f
        )

        holder.coverImage.loadWithPlaceholder(data.imageUrl)
        holder.nameView.text = "#${data.name}"
        holder.descView.text = data.desc

        val topPostList = data.posts
        // Null or empty hides every layer. One post shows layer 0 and hides layer 1. Two or more
        // show both layers, and posts past index 1 are never shown.
        if(topPostList.isNullOrEmpty()){
            holder.layerViews.forEach {
                it.hide()
            }
        }else if(topPostList.size == 1){
            //当前只有一个数据
            setPostVisible(holder, 0, true)
            setPostVisible(holder, 1, false)
            bindPost(holder, 0, topPostList[0])

        }else if (topPostList.size >= 2) {
            //当前大于等于两个数据
            setPostVisible(holder, 0, true)
            setPostVisible(holder, 1, true)
            bindPost(holder, 0, topPostList[0])
            bindPost(holder, 1, topPostList[1])
        }

    }

    fun bindPost(holder: TopicItemViewHolder, position: Int, postData: TopicPost) {
        // The position must be a valid index into every per-post view list; bindItem only passes 0
        // or 1.
        holder.avatarViews[position].loadWithPlaceholder(postData.showImage)
        holder.descViews[position].text = postData.content
        holder.userAvatarViews[position].loadAvatar(postData.user?.avatarUrl)
        // A null user leaves the nickname blank instead of showing "null".
        holder.userNickViews[position].text = postData.user?.nickName ?: ""
        // With no createdAt, the current time is formatted, so the post reads as just posted.
        holder.postTimeViews[position].text =
            DateUtils.formatTime(postData.createdAt ?: System.currentTimeMillis())
        //视频类型的展示播放图标
        if (videoType == postData.webpageLink?.type) {
            // A null webpageLink gives a null type, which never equals videoType, so the play icon
            // is gone.
            holder.videoPlayViews[position].setGoneIf(false)
        } else {
            holder.videoPlayViews[position].setGoneIf(true)
        }
    }


    fun setPostVisible(holder: TopicItemViewHolder, position: Int, visible: Boolean) {
        // Visibility is the inverse of setGoneIf's flag.
        holder.layerViews[position].setGoneIf(!visible)
    }

    /**
     * Matched case-sensitively against the post link's type string.
     */
    val videoType = "VIDEO"

}
