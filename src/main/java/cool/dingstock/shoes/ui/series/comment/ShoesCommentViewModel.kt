/*
 * Supplies comment data for one shoe's dynamic to the shared comment screen. loadComments fetches
 * the first page into sectionList as one titled section and stores the cursor nextStr.
 * loadMoreComments then sends that cursor to fetch each following page into commentList. Here
 * dynamicId is the series' id: the pages are the series' comments, deleting and reporting go through
 * calendarApi, and posting saves a series comment through homeApi.
 */
package cool.dingstock.shoes.ui.series.comment

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicSectionBean
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.post.comment.CircleCommentBaseVM
import cool.dingstock.post.item.DynamicCommentItemBinder
import cool.dingstock.shoes.dagger.ShoesApiHelper
import io.reactivex.rxjava3.core.Flowable

class ShoesCommentViewModel : CircleCommentBaseVM() {
    // Paging cursor returned by the last comment page
    private var nextStr: String? = null

    override fun commentStyle(): String {
        return DynamicCommentItemBinder.Style.shoesStyle()
    }

    init {
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    override fun commentDelete(commentId: String?): Flowable<BaseResult<String>> {
        // A null commentId throws here, while reportComment passes the nullable id through
        // unchanged.
        return calendarApi.deleteComment(commentId!!)
    }

    override fun commentReport(commentId: String?): Flowable<BaseResult<String>> {
        return calendarApi.reportComment(commentId)
    }

    override fun postCommentRx(
        mentionedId: String?,
        content: String?,
        dynamicImgUrl: String?,
        staticImgUrl: String?,
        dcEmojiId: String?,
    ): Flowable<BaseResult<CircleDynamicDetailCommentsBean>> {
        // A comment on the series itself (the series' own comment list), not on a post.
        return homeApi.submitComment(
            dynamicId, mentionedId, null,
            content, dynamicImgUrl, staticImgUrl, dcEmojiId
        )
    }

    /**
     * Before loadComments has stored a cursor, nextStr is null, so this sends the same request as
     * the first page.
     */
    override fun loadMoreComments() {
        calendarApi.loadSeriesCommentPage(dynamicId, nextStr?.toLongOrNull())
            .subscribe({
                if (!it.err && it.res != null) {
                    // The cursor is updated before the empty check, so even an empty page replaces
                    // it.
                    nextStr = it.res?.nextStr
                    val data = it.res?.data
                    // An empty or missing page ends paging: hasMoreData becomes false and nothing
                    // is posted to commentList.
                    if (CollectionUtil.isEmpty(data)) {
                        hasMoreData.postValue(false)
                        return@subscribe
                    }
                    commentList.postValue(data ?: ArrayList())
                } else {
                    postStateError(it.msg)
                }
            }, {
                // A null throwable or message is reported as an empty string.
                postStateError(it?.message ?: "")
            })
            .apply {
                addDisposable(this)
            }
    }

    fun loadComments() {
        calendarApi.loadSeriesCommentPage(dynamicId, null)
            .subscribe({
                if (!it.err && it.res != null) {
                    val page = it.res
                    nextStr = page?.nextStr
                    postStateLoading()
                    // Every first-page load resets hasMoreData to true, clearing any end-of-list
                    // state left by an earlier run.
                    hasMoreData.postValue(true)
                    // Missing data yields an empty section list. The section stores nextKey, or -1
                    // when it is absent, while paging in this class follows nextStr.
                    sectionList.postValue(
                        page?.data?.let { data ->
                            arrayListOf(
                                CircleDynamicSectionBean(
                                    "全部评论",
                                    data,
                                    page?.nextKey ?: -1L
                                )
                            )
                        } ?: ArrayList()
                    )
                } else {
                    postStateError(it.msg)
                }
            }, {
                postStateError(it.message)
            })
            .apply {
                addDisposable(this)
            }
    }
}
