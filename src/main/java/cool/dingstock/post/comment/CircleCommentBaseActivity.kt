/*
 * Base of the comment screens: a list (getRv) of what the comments are on (the subclass's head
 * items, when haveHeadSection), then the comment sections (a heading, then its comments), fed by a
 * CircleCommentBaseVM. The bottom bar (getEditLayer) opens the comment input (commentDialog); a tap
 * on a comment opens it as a reply, a long press offers reply/copy/report, or delete on one's own
 * comment. A posted comment goes to the top of the last section, a deleted one leaves the list.
 * Further pages load through the adapter's load-more when needLoadMore.
 */
package cool.dingstock.post.comment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicSectionBean
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.ClipboardUtils
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.item.DynamicCommentItemBinder
import cool.dingstock.post.item.DynamicCommentsHeadBinder

abstract class CircleCommentBaseActivity<VM : CircleCommentBaseVM, VB : ViewBinding> : VMBindingActivity<VM, VB>() {

    val commentItemBinder = DynamicCommentItemBinder()
    val commentsHeadBinder = DynamicCommentsHeadBinder()

    /** The list's adapter: head items, headings and comments. */
    val commentAdapter: DynamicBinderAdapter = DynamicBinderAdapter()

    var showHeader = true
    var dialogFull = true
    var showCommentOtherBtn = true

    val commentDialog: CommentInputDialog by lazy {
        CommentInputDialog(this).also {
            it.showOtherButtons(showCommentOtherBtn)
            it.onSend = { content, mentionedId ->
                if (DcAccountManager.requireLogin(this)) viewModel.sendComment(content, mentionedId)
            }
        }
    }

    abstract fun getRv(): RecyclerView

    open fun getEmojiSel(): View? = null

    open fun getImgSel(): View? = null

    open fun getEditLayer(): View? = null

    /** Whether the list starts with head items (headItems) before the comment sections. */
    open fun haveHeadSection(): Boolean = true

    open fun needLoadMore(): Boolean = true

    open fun bottomPop(): Boolean = false

    /** The items shown above the comments, e.g. the post itself. */
    open fun headItems(): List<Any> = emptyList()

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        commentItemBinder.setStyle(viewModel.commentStyle())
        commentItemBinder.commentListener = object : DynamicCommentItemBinder.OnCommentListener {
            override fun onReply(comment: CircleDynamicDetailCommentsBean, position: Int) {
                commentDialog.replyTo(comment)
            }

            override fun onLongClick(comment: CircleDynamicDetailCommentsBean, position: Int) {
                showCommentMenu(comment)
            }
        }
        commentAdapter.addItemBinder(CircleDynamicDetailCommentsBean::class.java, commentItemBinder)
        commentAdapter.addItemBinder(String::class.java, commentsHeadBinder)
        commentAdapter.bindLifecycle(lifecycle)
        getRv().layoutManager = LinearLayoutManager(this)
        getRv().adapter = commentAdapter
        if (needLoadMore()) {
            commentAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMoreComments() }
        }
        getEditLayer()?.setOnClickListener { commentDialog.replyTo(null) }
        observeComments()
    }

    private fun observeComments() {
        viewModel.sectionList.observe(this) { setSections(it) }
        viewModel.commentList.observe(this) {
            commentAdapter.addData(it)
            commentAdapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.hasMoreData.observe(this) {
            if (it == false) commentAdapter.loadMoreModule.loadMoreEnd(true)
        }
        viewModel.commentResult.observe(this) { onCommentPosted(it) }
        viewModel.deleteResult.observe(this) { onCommentDeleted(it) }
    }

    /** Shows the head items, then each section's heading and comments (the loading view goes). */
    open fun setSections(sections: List<CircleDynamicSectionBean>) {
        hideLoadingView()
        val items = ArrayList<Any>()
        if (haveHeadSection()) items.addAll(headItems())
        sections.forEach { section ->
            val header = section.header
            if (showHeader && !header.isNullOrEmpty()) items.add(header)
            section.comments?.let { items.addAll(it) }
        }
        commentAdapter.setList(items)
        commentAdapter.loadMoreModule.loadMoreComplete()
    }

    /** A reply goes under its comment; a comment goes first in the last section, after its heading. */
    open fun onCommentPosted(comment: CircleDynamicDetailCommentsBean) {
        val data = commentAdapter.data
        val mentionedId = comment.mentioned?.mentionedId
        if (!mentionedId.isNullOrEmpty()) {
            val index = data.indexOfFirst { (it as? CircleDynamicDetailCommentsBean)?.objectId == (comment.mainId ?: mentionedId) }
            if (index >= 0) {
                val parent = data[index] as CircleDynamicDetailCommentsBean
                val replies = parent.subComments ?: ArrayList<CircleDynamicDetailCommentsBean>().also { parent.subComments = it }
                replies.add(0, comment)
                parent.subCommentsCount += 1
                commentAdapter.notifyItemChangedAt(index)
                return
            }
        }
        val lastHeading = data.indexOfLast { it is String }
        val firstComment = data.indexOfFirst { it is CircleDynamicDetailCommentsBean }
        val at = if (lastHeading >= 0) lastHeading + 1 else if (firstComment >= 0) firstComment else data.size
        commentAdapter.addData(at, comment)
        getRv().scrollToPosition(at + commentAdapter.headerLayoutCount)
    }

    open fun onCommentDeleted(commentId: String) {
        val index = commentAdapter.data.indexOfFirst { (it as? CircleDynamicDetailCommentsBean)?.objectId == commentId }
        if (index >= 0) commentAdapter.removeAt(index)
    }

    private fun showCommentMenu(comment: CircleDynamicDetailCommentsBean) {
        val mine = comment.user?.objectId != null && comment.user?.objectId == DcAccountManager.getCurrentUser()?.id
        val entries = if (mine) arrayOf("删除") else arrayOf("回复", "复制", "举报")
        AlertDialog.Builder(this).setItems(entries) { dialog, which ->
            when (entries[which]) {
                "删除" -> viewModel.deleteComment(comment.objectId)
                "回复" -> commentDialog.replyTo(comment)
                "复制" -> {
                    ClipboardUtils.copy(comment.content ?: "")
                    showToastShort("已复制")
                }
                "举报" -> viewModel.reportComment(comment.objectId)
            }
            dialog.dismiss()
        }.show()
    }
}
