/*
 * List binder of a new-sale post (layout item_new_sale): the author's avatar and name, the post's
 * text, its time and comment count. In compact mode the text is cut to three lines. A tap on the row
 * opens nothing here; the delete callback is kept for the lists that remove a post.
 */
package cool.dingstock.home.adapter.item

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.home.R
import cool.dingstock.widget.DcAvatarView

class NewSaleItem : DcBaseItemBinder<CircleDynamicBean, BaseViewHolder>() {

    private var compactMode = false

    private var showWhere: PostItemShowWhere? = null

    private var deletePostCallback: (() -> Unit)? = null

    fun setCompactMode(compact: Boolean) {
        compactMode = compact
    }

    /** Same as setCompactMode: a limited item is the compact one. */
    fun setNeedLimit(needLimit: Boolean) = setCompactMode(needLimit)

    fun setShowWhere(where: PostItemShowWhere) {
        showWhere = where
    }

    fun setDeletePostCallback(callback: (() -> Unit)?) {
        deletePostCallback = callback
    }

    /** Same as setDeletePostCallback. */
    fun setPostListener(listener: (() -> Unit)?) = setDeletePostCallback(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_new_sale, parent, false)
        )
    }

    override fun bindItem(holder: BaseViewHolder, data: CircleDynamicBean) {
        holder.getView<DcAvatarView>(R.id.iv_brand_logo).setAvatarUrl(data.user?.avatarUrl)
        holder.setText(R.id.tv_brand_name, data.user?.nickName ?: "")
        holder.getView<TextView>(R.id.tv_content).let {
            it.text = data.content ?: ""
            it.maxLines = if (compactMode) 3 else Int.MAX_VALUE
        }
        holder.setText(
            R.id.tv_time,
            if (data.createdAt > 0) DateUtils.getRelativeTimeSpanString(data.createdAt) else ""
        )
        holder.setText(R.id.tv_post_comment, data.commentCount.toString())
    }
}
