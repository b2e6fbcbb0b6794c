/*
 * Comment view model of the region raffle pages: the circle comment model, with its APIs injected
 * by MonitorComponent. Here dynamicId is the product's id: loadComments fetches the product's
 * comment sections and stores the paging key, loadMoreComments fetches each following page, and
 * posting, deleting and reporting go through the product comment calls of calendarApi.
 */
package cool.dingstock.monitor.ui.regoin.comment

import app.network.BaseApiService.RequestParams
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.monitor.dagger.MonitorApiHelper
import cool.dingstock.post.comment.CircleCommentBaseVM
import io.reactivex.rxjava3.core.Flowable

class HomeRaffleCommentVM : CircleCommentBaseVM() {

    // Paging key returned by the last comment page
    private var nextKey: Long? = null

    init {
        MonitorApiHelper.apiMonitor.injectHomeRaffleCommentVM(this)
    }

    override fun commentDelete(commentId: String?): Flowable<BaseResult<String>> =
        calendarApi.service.updateProductComment(
            RequestParams().put("commentId", commentId).put("delete", true).toRequestBody()
        ).compose(RxSchedulers.netToMainTransformer())

    override fun commentReport(commentId: String?): Flowable<BaseResult<String>> =
        calendarApi.reportComment(commentId)

    /**
     * Saves the comment on the product, then reads the saved comment back, so the screen gets it
     * whole (author, time) to show.
     */
    override fun postCommentRx(
        mentionedId: String?,
        content: String?,
        dynamicImgUrl: String?,
        staticImgUrl: String?,
        dcEmojiId: String?,
    ): Flowable<BaseResult<CircleDynamicDetailCommentsBean>> {
        val params = RequestParams().put("productId", dynamicId).put("content", content)
        if (!mentionedId.isNullOrEmpty()) params.put("mentionedId", mentionedId)
        return calendarApi.service.updateProductComment(params.toRequestBody())
            .flatMap { saved ->
                val id = saved.res
                if (saved.err || id.isNullOrEmpty()) {
                    Flowable.just(BaseResult<CircleDynamicDetailCommentsBean>(err = true, msg = saved.msg))
                } else {
                    calendarApi.service.getProductCommentInfo(id, null)
                        .map { BaseResult(it.err, it.res?.comment, it.code, it.msg) }
                }
            }
            .compose(RxSchedulers.netToMainTransformer())
    }

    fun loadComments() {
        addDisposable(calendarApi.loadProductDetail(dynamicId).subscribe({
            if (!it.err && it.res != null) {
                nextKey = it.res?.nextKey
                postStateSuccess()
                hasMoreData.postValue(nextKey != null)
                sectionList.postValue(it.res?.sections ?: ArrayList())
            } else {
                postStateError(it.msg)
            }
        }, {
            postStateError(it.message)
        }))
    }

    override fun loadMoreComments() {
        val key = nextKey ?: run {
            hasMoreData.postValue(false)
            return
        }
        addDisposable(calendarApi.loadCommentPage(dynamicId, key, null).subscribe({
            if (!it.err && it.res != null) {
                nextKey = it.res?.nextKey
                commentList.postValue(it.res?.data ?: ArrayList())
                if (nextKey == null) hasMoreData.postValue(false)
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        }))
    }
}
