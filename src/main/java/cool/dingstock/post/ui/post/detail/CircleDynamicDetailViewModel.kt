/*
 * The post detail's data: loadDetail fetches the post with the first page of its comments
 * (post, sectionList), loadMoreComments the pages after it through the post's comment cursor.
 */
package cool.dingstock.post.ui.post.detail

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.post.comment.CircleCommentBaseVM
import cool.dingstock.post.dagger.PostApiHelper

/**
 * dynamicId must be set before loadDetail. The first page comes as sections with the post, and
 * later pages come flattened into commentList.
 */
class CircleDynamicDetailViewModel : CircleCommentBaseVM() {

    /**
     * The post itself, posted only by a successful loadDetail.
     */
    val post = MutableLiveData<CircleDynamicBean>()

    /** Cursor of the next comment page; null when there is none. */
    var nextKey: Long? = null

    /**
     * Injection runs at construction, before any load can be called.
     */
    init {
        PostApiHelper.get().inject(this)
    }

    fun loadDetail() {
        // With no post id the page goes to the error state without a request.
        if (dynamicId.isEmpty()) {
            postStateError("帖子不存在")
            return
        }
        addDisposable(circleApi.getDynamicDetail(dynamicId).subscribe({
            val detail = it.res
            val dynamic = detail?.post
            // Success needs both a clear err flag and a post. Comments without a post count as an
            // error.
            if (!it.err && dynamic != null) {
                postStateSuccess()
                nextKey = detail.nextKey
                post.postValue(dynamic)
                // Sections are posted as received; null becomes an empty list.
                sectionList.postValue(detail.sections ?: ArrayList())
                // hasMoreData is true exactly when the response carried a cursor.
                hasMoreData.postValue(nextKey != null)
                // The read mark is sent only after a successful load. Its result and any error are
                // ignored, so it never affects the page state.
                addDisposable(circleApi.markRead(dynamicId).subscribe({}, {}))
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
        addDisposable(circleApi.commentPage(dynamicId, key).subscribe({
            val page = it.res
            if (!it.err && page != null) {
                // The cursor is replaced before the page is posted.
                nextKey = page.nextKey
                // The page's sections are flattened into one list, losing the section split. For
                // example, sections of 3 and 2 comments give 5 items. Null sections or null
                // comments count as empty.
                commentList.postValue(page.sections?.flatMap { section -> section.comments.orEmpty() } ?: emptyList())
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
