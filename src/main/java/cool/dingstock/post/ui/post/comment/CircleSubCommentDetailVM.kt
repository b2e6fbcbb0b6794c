/*
 * The replies page's data: load fetches the comment with the first page of its replies (comment,
 * sectionList), loadMoreComments the pages after it. Replies are posted under the comment (its id
 * is the reply's main comment), answering the comment or a reply to it.
 */
package cool.dingstock.post.ui.post.comment

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicSectionBean
import cool.dingstock.post.comment.CircleCommentBaseVM
import cool.dingstock.post.dagger.PostApiHelper
import cool.dingstock.post.item.DynamicCommentItemBinder
import io.reactivex.rxjava3.core.Flowable

/**
 * Replies are loaded and posted around commentId, so it must be set before load runs. load and
 * loadMoreComments both keep nextKey in step with the server's cursor.
 */
class CircleSubCommentDetailVM : CircleCommentBaseVM() {

    /** The comment whose replies are shown. */
    var commentId: String = ""

    /**
     * The parent comment, posted only by a successful load.
     */
    val mainComment = MutableLiveData<CircleDynamicDetailCommentsBean>()

    /**
     * Cursor for the next page of replies. Null means there are no more pages. load sets it, and
     * every successful loadMoreComments replaces it.
     */
    var nextKey: Long? = null

    /**
     * Injection runs at construction, so it is done before a caller can reach load,
     * loadMoreComments or postCommentRx.
     */
    init {
        PostApiHelper.get().inject(this)
    }

    override fun commentStyle(): String = DynamicCommentItemBinder.Style.subCommentStyle()

    /**
     * The mentioned id falls back to commentId, and commentId always goes as the main comment.
     * Replying to reply "r2" under comment "c1" sends ("r2", "c1"); a null mentionedId sends
     * ("c1", "c1") and answers the comment itself.
     */
    override fun postCommentRx(
        mentionedId: String?,
        content: String?,
        dynamicImgUrl: String?,
        staticImgUrl: String?,
        dcEmojiId: String?,
    ): Flowable<BaseResult<CircleDynamicDetailCommentsBean>> =
        circleApi.postComment(dynamicId, mentionedId ?: commentId, commentId, content, dynamicImgUrl, staticImgUrl, dcEmojiId)

    fun load() {
        // With no commentId the page goes to the error state without any request.
        if (commentId.isEmpty()) {
            postStateError("评论不存在")
            return
        }
        // The first page is asked for with a null cursor; loadMoreComments passes the saved
        // nextKey instead.
        addDisposable(circleApi.commentDetail(commentId, null).subscribe({
            val detail = it.res
            val comment = detail?.comment
            // Success needs both a clear err flag and a comment. A response carrying replies but
            // no comment is shown as an error.
            if (!it.err && comment != null) {
                postStateSuccess()
                // dynamicId is taken from the comment only when it is still empty, so a value set
                // by the caller wins; a null mainId leaves it "".
                if (dynamicId.isEmpty()) dynamicId = comment.mainId ?: ""
                nextKey = detail.nextKey
                mainComment.postValue(comment)
                // The section gets -1 as its key when there is no next page. For example, a null
                // nextKey gives a section keyed -1, and hasMoreData becomes false.
                sectionList.postValue(arrayListOf(CircleDynamicSectionBean("全部回复", detail.list ?: ArrayList(), nextKey ?: -1L)))
                hasMoreData.postValue(nextKey != null)
            } else {
                postStateError(it.msg)
            }
        }, {
            postStateError(it.message)
        }))
    }

    /**
     * Without a cursor no request is made and paging is only marked finished.
     */
    override fun loadMoreComments() {
        val key = nextKey
        if (key == null) {
            hasMoreData.postValue(false)
            return
        }
        addDisposable(circleApi.commentDetail(commentId, key).subscribe({
            val detail = it.res
            if (!it.err && detail != null) {
                // The cursor is replaced before the page is posted. commentList carries only this
                // page's replies.
                nextKey = detail.nextKey
                commentList.postValue(detail.list ?: emptyList())
                // hasMoreData is only ever lowered here, never raised again.
                if (nextKey == null) hasMoreData.postValue(false)
            } else {
                // On failure nextKey is left unchanged, so the next load-more asks for the same
                // page again.
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        }))
    }
}
