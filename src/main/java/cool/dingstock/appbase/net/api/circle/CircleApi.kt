/*
 * Wraps CircleApiService: post, comment, link and block calls. Flowable calls are switched to the
 * main thread by RxSchedulers.netToMainTransformer() and turn transport failures into DcException
 * through resumeOnNetworkError().
 */
package cool.dingstock.appbase.net.api.circle

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVideoDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean
import cool.dingstock.appbase.entity.bean.post.CancelShieldResultEntity
import cool.dingstock.appbase.entity.bean.post.ShieldUserEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import retrofit2.Retrofit

class CircleApi @Inject constructor(retrofit: Retrofit) : BaseApiService<CircleApiService>(retrofit) {

    private fun <T : Any> Flowable<T>.onMain(): Flowable<T> =
        compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun requestDynamicLink(dynamicId: String, isShare: Boolean): Flowable<BaseResult<String>> =
        service.getPostLink(dynamicId, isShare).onMain()

    fun requestDynamicDetail(isShare: Boolean, dynamicId: String): Flowable<BaseResult<String>> =
        service.getPostDetailText(dynamicId, isShare).onMain()

    fun requestLinkInfo(link: String): Flowable<BaseResult<String>> = service.getLinkInfoText(link).onMain()

    fun requestPostInfo(postId: String): Flowable<BaseResult<String>> = service.getPostInfoText(postId).onMain()

    fun loadLinkInfo(link: String?): Flowable<BaseResult<CircleLinkBean>> =
        service.resolveLink(RequestParams().put("link", link).toRequestBody()).onMain()

    fun loadVideoDetail(postId: String): Flowable<BaseResult<CircleDynamicVideoDetailBean>> =
        service.getMediaCache(postId).onMain()

    fun getDynamicDetail(postId: String): Flowable<BaseResult<CircleDynamicDetailBean>> =
        service.getPostDetail(postId).onMain()

    /**
     * Hides the post from the user's feeds.
     */
    fun blockPost(postId: String): Flowable<BaseResult<String>> =
        service.markUninterested(RequestParams().put("postId", postId).toRequestBody()).onMain()

    fun reportPost(postId: String): Flowable<BaseResult<String>> =
        service.submitReport(RequestParams().put("postId", postId).toRequestBody()).onMain()

    fun deletePost(postId: String): Flowable<BaseResult<String>> =
        service.deletePost(RequestParams().put("postId", postId).toRequestBody()).onMain()

    fun favorComment(commentId: String, favor: Boolean): Flowable<BaseResult<String>> =
        service.favorComment(RequestParams().put("commentId", commentId).put("favor", favor).toRequestBody())
            .onMain()

    fun shieldUser(userId: String): Flowable<BaseResult<ShieldUserEntity>> =
        service.saveBlock(RequestParams().put("userId", userId).toRequestBody()).onMain()

    fun cancelShieldUser(userId: String): Flowable<BaseResult<CancelShieldResultEntity>> =
        service.cancelShield(RequestParams().put("userId", userId).toRequestBody()).onMain()
}
