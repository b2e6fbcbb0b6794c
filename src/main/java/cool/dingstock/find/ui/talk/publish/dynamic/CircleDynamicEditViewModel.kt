/*
 * Holds the draft of a circle post, resolves a pasted link and publishes the post. The screen
 * fills the public fields (topic, party, hot rank, votes, images, location). It then calls
 * publish, which reads linkBean's current value as the link. publish turns the votes into request
 * entities and splits the images into remote URLs and local files. If there are no local images,
 * it publishes at once. Otherwise it uploads the local files, puts the remote URLs back at their
 * old positions and then publishes. The outcome reaches observers through requestState, and the
 * publishing flag is cleared on both success and error.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.location.Location
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import app.vote.VoteEntity

import cool.dingstock.appbase.base.BaseDcActivity
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVoteEntity
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean
import cool.dalrora.appbase.entity.bean.circle.CirclePublishBean
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.entity.bean.topic.party.PartyEntity
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.appbase.util.showLoadingUntilDone
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.find.dagger.FindApiHelper
import cool.dingstock.find.ui.talk.publish.location.AddressInfo
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.lib_base.thread.scheduler.ThreadTransformers
import cool.dingstock.lib_base.util.ImageFileUtil
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.ToastHelper

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import org.reactivestreams.Publisher

import appcontext.AppContextHolder

import cool.dingstock.appbase.net.api.circle.CircleApi
import http.HttpManager

class CircleDynamicEditViewModel : BaseViewModel() {

    //发布前先置为true，当发布结束时再置为false
    //防止多次点击发布按钮多次调用发布接口
    val publishing = AtomicBoolean(false)

    /**
     * Receives Success after a publish call, or Error carrying either the exception message or the
     * literal "250" when a DcException has code 250.
     */
    val requestState = SingleLiveEvent<RequestState>()

    /**
     * Set by a successful resolveCommunityLink of the link still on the card, and cleared when the
     * link card is removed. publish sends its current value as the link, which is null if no link
     * was resolved or it was removed.
     */
    val linkBean = SingleLiveEvent<CircleLinkBean>()
    /**
     * Gets true after a failed link resolution, right after the toast is shown.
     */
    val invalidLink = SingleLiveEvent<Boolean>()

    var linkUrl: String? = null

    var topic: TalkTopicEntity? = null
    var party: PartyEntity? = null

    var allowComments = false
    var allowForward = false
    var pinnedToTop = false
    var hotRank: HotRankItemEntity? = null
    /** Set by the editor when it was opened with a hot-rank entry. */
    var fromHotRank = false
    /** When set, the editor shows no recommended topics and does not open the user's page after publishing. */
    var isHideRecommend = false

    var location: LocationEntity? = null
    var urgent: Boolean = false

    var deviceLocation: Location? = null

    /**
     * Only each entry's voteContent is carried into the publish request.
     */
    val votes = mutableListOf<VoteEntity>()

    /**
     * List order is the order of the post's images. For items that are not local, path is sent as
     * the image URL.
     */
    val images = arrayListOf<ImageItem>()
    val photos: java.util.ArrayList<PhotoBean> = arrayListOf()

    var addressInfo: MutableLiveData<AddressInfo> = MutableLiveData()

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var commonApi: CommonApi

    init {
        // Fills circleApi and commonApi. Both are lateinit, so they must be injected here before
        // publish runs.
        FindApiHelper.apiFindAccountComponent.injectCircleDynamicEdit(this)
    }

    fun resolveCommunityLink(linkUrl: String?) {
        HttpManager.getInstance().resolveLink(linkUrl, object : ParseCallback<CircleLinkBean> {
            override fun onSucceed(data: CircleLinkBean) {
                // postValue lets the callback deliver its result even when it runs off the main
                // thread. A link whose card was removed while it was resolved is dropped.
                if (linkUrl == this@CircleDynamicEditViewModel.linkUrl) linkBean.postValue(data)
            }

            override fun onFailed(errorCode: String, errorMsg: String) {
                LogUtil.e("resolveCommunityLink failed errorCode=${errorCode} errorMsg=${errorMsg}")
                ToastHelper.getInstance().show(AppContextHolder.getAppContext().application, "无效的链接")
                invalidLink.postValue(true)
            }
        })
    }

    fun postAddressInfo(addressInfo: AddressInfo) {
        this.addressInfo.postValue(addressInfo)
    }

    /**
     * 发布动态
     * @param activity BaseDcActivity
     */
    fun publish(activity: BaseDcActivity, content: String) {

        // Marks a publish in progress. finishPublishing clears it on both the success and the
        // error branches.
        publishing.set(true)

        //投票内容
        val dynamicVotes: MutableList<CircleDynamicVoteEntity> = mutableListOf()
        if (votes.size > 0) {
            votes.forEach {
                dynamicVotes.add(
                    CircleDynamicVoteEntity(
                        voteContent = it.voteContent
                    )
                )
            }
        }

        //过滤本地图片和网络图片
        val localImages = arrayListOf<ImageItem>()
        // Keyed by the image's position in images, so each remote URL can go back to that slot
        // after the upload.
        val netImages = hashMapOf<Int, String>()
        for (index in 0 until images.size) {
            val image = images[index]
            if (!image.isLocal) {
                netImages[index] = image.path
            } else {
                localImages.add(image)
            }
        }

        //若没有本地图片则直接发布
        if (localImages.isNullOrEmpty()) {
            val netImageUrls: MutableList<String> = mutableListOf()
            netImages.forEach { (_, url) ->
                try {
                    // Remote entries with an empty path are dropped from the request.
                    if (!TextUtils.isEmpty(url)) {
                        netImageUrls.add(url)
                    }
                } catch (e: Exception) {

                }
            }
            addDisposable(
                circleApi.publishDynamic(
                    topic?.id, party?.id, hotRank?.id, dynamicVotes, linkBean.value, content,
                    netImageUrls, location
                ).showLoadingUntilDone(activity).subscribe({
                    requestState.postValue(RequestState.Success())
                    finishPublishing()
                }, { throwable ->
                    finishPublishing()
                    if (throwable is DcException) {
                        // Code 250 is turned into the bare string "250" so that an observer can
                        // tell it apart from other errors.
                        if (throwable.code == 250) {
                            requestState.postValue(RequestState.Error(errorMsg = "250"))
                        } else {
                            requestState.postValue(RequestState.Error(errorMsg = throwable.message))
                        }
                    } else {
                        requestState.postValue(RequestState.Error(errorMsg = throwable.message))
                    }
                })
            )
            return
        }

        //若有本地图片，则上传图片后发布
        addDisposable(
            uploadImages(localImages)
                .flatMap(object : Function<ArrayList<String>, Publisher<out BaseResult<CirclePublishBean>>> {
                    override fun apply(urls: ArrayList<String>): Publisher<out BaseResult<CirclePublishBean>> {
                        //合并本地图片和网络图片，网络图片按原位置插回
                        for (index in netImages.keys.sorted()) {
                            val url = netImages[index]
                            if (url != null) {
                                // Example: images are [local A, remote X, local B, remote Y], so
                                // netImages is {1: X, 3: Y}. The upload returns [a, b]. Inserting
                                // X at 1 gives [a, X, b], and Y at minOf(3, 3) gives [a, X, b, Y].
                                // minOf only matters when fewer uploaded URLs come back than
                                // expected. In that case a too-large index would throw, so the URL
                                // is appended instead.
                                urls.add(minOf(index, urls.size), url)
                            }
                        }
                        return circleApi.publishDynamic(
                            topic?.id, party?.id, hotRank?.id, dynamicVotes, linkBean.value,
                            content, urls, location
                        ).showLoadingUntilDone(activity)
                    }
                })
                .subscribe({
                    // This branch uses the same reporting as the direct publish path: Success on
                    // completion, and the 250 check on errors.
                    requestState.postValue(RequestState.Success())
                    finishPublishing()
                }, { throwable ->
                    finishPublishing()
                    if (throwable is DcException) {
                        if (throwable.code == 250) {
                            requestState.postValue(RequestState.Error(errorMsg = "250"))
                        } else {
                            requestState.postValue(RequestState.Error(errorMsg = throwable.message))
                        }
                    } else {
                        requestState.postValue(RequestState.Error(errorMsg = throwable.message))
                    }
                })
        )
    }

    /**
     * Called after the result is posted on success, but before the error is posted on failure.
     */
    fun finishPublishing() {
        publishing.set(false)
    }

    private fun uploadImages(images: List<ImageItem>): Flowable<ArrayList<String>> {
        // All local images become one file list, and that list goes out in a single uploadFiles
        // call with the "post" category.
        return toFiles(images)
            .flatMap {
                commonApi.uploadFiles("post", it)
            }
    }

    private fun toFiles(images: List<ImageItem>): Flowable<ArrayList<File>> {
        // An empty input skips file resolution and the thread transformer, and emits an empty list
        // straight away.
        return if (images.size == 0) {
            Flowable.just(ArrayList<File>())
        } else {
            // File resolution runs downstream of ThreadTransformers.netTransformer rather than
            // inline on the caller.
            Flowable.just(images)
                .compose(ThreadTransformers.netTransformer())
                .flatMap { photos ->
                    val res = arrayListOf<File>()
                    photos.forEach {
                        val imageFile = ImageFileUtil.resolveFile(
                            AppContextHolder.getAppContext().application, it.getPath(), it.uriPath
                        )
                        // Images whose file cannot be resolved are skipped. The upload list can
                        // then be shorter than localImages, which is the case the minOf clamp in
                        // publish covers.
                        if (null != imageFile) {
                            res.add(imageFile)
                        }
                    }
                    Flowable.just(res)
                }
        }
    }

}
