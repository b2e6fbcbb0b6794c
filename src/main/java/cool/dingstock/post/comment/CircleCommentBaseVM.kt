/*
 * Base of the view models behind the comment screens (a post's detail, a comment's replies, a
 * shoe's comments). It holds the injected APIs (the subclass injects them), the id of what is
 * commented on (dynamicId) and the lists the screen shows: the first page as sections
 * (sectionList), each further page (commentList) and whether more pages exist (hasMoreData).
 * sendComment, deleteComment and reportComment run the actions through the overridable
 * postCommentRx / commentDelete / commentReport and report the outcome (commentResult,
 * deleteResult, a toast); a posted or deleted comment is also told to other screens on EventBus.
 */
package cool.dingstock.post.comment

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicSectionBean
import cool.dingstock.appbase.entity.event.circle.EventCommentCount
import cool.dingstock.appbase.entity.event.circle.EventCommentDel
import cool.dingstock.appbase.entity.event.circle.EventCommentSuccess
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.item.DynamicCommentItemBinder
import io.reactivex.rxjava3.core.Flowable
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

open class CircleCommentBaseVM : BaseViewModel() {

    @Inject
    lateinit var calendarApi: CalendarApi

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var homeApi: HomeApi

    /** The id of what the comments are on (a post, a shoe, a comment). */
    var dynamicId: String = ""

    val sectionList = MutableLiveData<List<CircleDynamicSectionBean>>()
    val commentList = MutableLiveData<List<CircleDynamicDetailCommentsBean>>()
    val hasMoreData = MutableLiveData<Boolean>()

    /** A comment the user just posted. */
    val commentResult = SingleLiveEvent<CircleDynamicDetailCommentsBean>()

    /** The id of a comment the user just deleted. */
    val deleteResult = SingleLiveEvent<String>()

    open fun commentStyle(): String = DynamicCommentItemBinder.Style.getCommentStyle()

    open fun commentDelete(commentId: String?): Flowable<BaseResult<String>> = circleApi.deleteComment(commentId ?: "")

    open fun commentReport(commentId: String?): Flowable<BaseResult<String>> = circleApi.reportComment(commentId ?: "")

    open fun postCommentRx(
        mentionedId: String?,
        content: String?,
        dynamicImgUrl: String?,
        staticImgUrl: String?,
        dcEmojiId: String?,
    ): Flowable<BaseResult<CircleDynamicDetailCommentsBean>> =
        circleApi.postComment(dynamicId, mentionedId, null, content, dynamicImgUrl, staticImgUrl, dcEmojiId)

    /** Loads the page after the last one; the subclass knows the cursor. */
    open fun loadMoreComments() {}

    /** Posts a comment, or a reply when mentionedId names the comment answered. */
    fun sendComment(content: String?, mentionedId: String?) {
        if (content.isNullOrBlank()) return
        postLoadingDialog()
        addDisposable(postCommentRx(mentionedId, content.trim(), null, null, null).subscribe({
            postAlertHide()
            val bean = it.res
            if (!it.err && bean != null) {
                commentResult.postValue(bean)
                EventBus.getDefault().post(EventCommentSuccess(commentStyle(), bean))
                EventBus.getDefault().post(EventCommentCount(true, dynamicId))
            } else {
                showToast(it.msg)
            }
        }, {
            postAlertHide()
            showToast(it.message)
        }))
    }

    fun deleteComment(commentId: String?) {
        val id = commentId ?: return
        addDisposable(commentDelete(id).subscribe({
            if (!it.err) {
                deleteResult.postValue(id)
                EventBus.getDefault().post(EventCommentDel(id))
                EventBus.getDefault().post(EventCommentCount(false, dynamicId))
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        }))
    }

    fun reportComment(commentId: String?) {
        addDisposable(commentReport(commentId).subscribe({
            showToast(if (it.err) it.msg else (it.res ?: "举报成功"))
        }, {
            showToast(it.message)
        }))
    }
}
