/*
 * Holds the state of a series post being composed (title, ratio, bound goods and selected images),
 * publishes it through circleApi, and loads an existing post's detail into dynamicFlow. Publishing
 * splits the selected images into local and remote ones. With no local images it publishes the
 * remote URLs directly. Otherwise it compresses the local images on the network scheduler, uploads
 * them through commonApi, and merges the returned URLs with the remote ones in their original
 * order before publishing. Each outcome is posted to requestState as Success or Error, submitting
 * is cleared on either outcome, and subscriptions are registered with addDisposable.
 */
package cool.dingstock.shoes.ui.dialog

import cool.dingstock.appbase.base.BaseDcActivity
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dalrora.appbase.entity.bean.circle.CirclePublishBean
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.util.showLoadingUntilDone
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.lib_base.thread.scheduler.ThreadTransformers
import cool.dingstock.lib_base.util.ImageCompressor
import cool.dingstock.shoes.dagger.ShoesApiHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.reactivestreams.Publisher
import appcontext.AppContextHolder
import cool.dingstock.appbase.net.api.circle.CircleApi

@Suppress("PrivatePropertyName")
class AuthViewModel : BaseViewModel() {
    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var commonApi: CommonApi

    init {
        // Injection runs in init, so both APIs are set before any method below can use them.
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    var seriesId: String? = null

    var dealTag: String? = null

    //动态详情
    var dynamicFlow = MutableStateFlow<CircleDynamicBean?>(null)

    //已选图片
    val selectedImages = ArrayList<ImageItem>()
    val photoList = ArrayList<PhotoBean>()

    //用于绑定商品
    val goodsFlow = MutableStateFlow<GoodsBean?>(null)

    //比例，发布时取整作为 scale
    var ratioFlow = MutableStateFlow(0f)

    var titleFlow = MutableStateFlow("")

    //发动态状态
    val submitting = AtomicBoolean(false)

    //发送请求状态，可绑定请求刷新状态
    val requestState = SingleLiveEvent<RequestState>()

    //帖子详情
    fun loadDynamicDetail(id: String) {
        // A result with no err flag and a non-null res posts idle before dynamicFlow takes the
        // post; an err flag, a null res or a thrown error all post an error state with the
        // message.
        circleApi.getDynamicDetail(id).subscribe({
            if (!it.err && it.res != null) {
                postStateSuccess()
                dynamicFlow.value = it.res?.post
            } else {
                postStateError(it.msg)
            }
        }, {
            postStateError(it.message)
        }).apply { addDisposable(this) }
    }


    fun publishDynamic(activity: BaseDcActivity) {
        // Set before any work starts; every success and failure branch below clears it again.
        submitting.set(true)
        val localImages = ArrayList<ImageItem>()
        val remoteImages = HashMap<Int, String>()//value:从动态带过来的url; key:value在put入集合时的index
        // The key is the index in selectedImages, so remote images keep their slots; e.g. [local,
        // remote A, local] gives two localImages and remoteImages {1: A}.
        for (i in 0 until selectedImages.size) {
            val image = selectedImages[i]
            if (image.isLocal) {
                localImages.add(image)
            } else {
                remoteImages[i] = image.path
            }
        }
        if (localImages.isEmpty()) {
            val remoteUrls = ArrayList<String>()
            // In this branch every selected image is remote, so keys run from 0 until size with no
            // gap and the URLs come out in selection order.
            for (i in 0 until remoteImages.size) remoteImages[i]?.let { remoteUrls.add(it) }
            val pubDisposable =
                circleApi.publish(
                    title = titleFlow.value,
                    pics = remoteUrls,
                    productSeriesId = goodsFlow.value!!.id,
                    postType = "series", publishId = seriesId, scale = ratioFlow.value.toInt()
                ).showLoadingUntilDone(activity)
                    .subscribe({
                        requestState.postValue(RequestState.Success())
                        submitting.set(false)
                    }, {
                        submitting.set(false)
                        if (it is DcException) {
                            // Code 250 is posted as the code's string; every other failure posts
                            // the exception message.
                            if (it.code == 250) {
                                requestState.postValue(RequestState.Error(false, it.code.toString()))
                            } else {
                                requestState.postValue(RequestState.Error(false, it.message))
                            }
                        } else {
                            requestState.postValue(RequestState.Error(false, it.message))
                        }
                    })
            addDisposable(pubDisposable)
            return
        }

        uploadImages(localImages)
        // uploadImages emits the uploaded URL list, which PublishPostMapper merges with the remote
        // URLs and publishes.
        uploadImages(localImages).flatMap(PublishPostMapper(remoteImages, this, activity))
            .subscribe({
                requestState.postValue(RequestState.Success())
                submitting.set(false)
            }, {
                submitting.set(false)
                if (it is DcException) {
                    if (it.code == 250) {
                        requestState.postValue(RequestState.Error(false, it.code.toString()))
                    } else {
                        requestState.postValue(RequestState.Error(false, it.message))
                    }
                } else {
                    requestState.postValue(RequestState.Error(false, it.message))
                }
            }).apply { addDisposable(this) }
    }

    fun compressImages(images: List<ImageItem>): Flowable<ArrayList<File>> {
        // An empty list returns an empty file list at once, without switching threads.
        return if (images.isEmpty()) Flowable.just(ArrayList())
        else Flowable.just(images).compose(ThreadTransformers.netTransformer())
            .flatMap(ImageToFileMapper)
    }

    fun uploadImages(images: List<ImageItem>): Flowable<ArrayList<String>> {
        //压缩图片
        return compressImages(images).flatMap {
            // Each compressed file list is passed to commonApi.uploadFiles with "post", and its
            // result becomes this Flowable's URL list.
            commonApi.uploadFiles("post", it)
        }
    }

    /**
     * Compresses each image from its path and uriPath and drops any image whose compressed file is
     * null, so the output can be shorter than the input.
     */
    private object ImageToFileMapper : Function<List<ImageItem>, Publisher<out ArrayList<File>>> {
        override fun apply(photos: List<ImageItem>): Publisher<out ArrayList<File>> {
            val uriList = ArrayList<File>()
            for (image in photos) with(
                ImageCompressor.toCompressedFile(
                    AppContextHolder.appContext.application,
                    image.path,
                    image.uriPath
                )
            ) {
                if (this != null) uriList.add(this)
            }
            return Flowable.just(uriList)
        }

    }

    /**
     * Runs after the upload finishes, so the publish call reads the title, goods, series id and
     * ratio at that moment.
     */
    private class PublishPostMapper(
        private val remoteUrls: HashMap<Int, String>,
        private val viewModel: AuthViewModel,
        private val activity: BaseDcActivity
    ) :
        Function<ArrayList<String>, Publisher<out BaseResult<CirclePublishBean>>> {
        override fun apply(urls: ArrayList<String>): Publisher<out BaseResult<CirclePublishBean>> {
            //按原位置插回已有的url
            for (i in remoteUrls.keys.sorted()) {
                // Keys are walked in ascending order so that each insert lands in its final slot;
                // e.g. uploaded [u0, u2] with {1: A} gives [u0, A, u2]. minOf appends the URL when
                // dropped files have left the list shorter than the index.
                remoteUrls[i]?.let { urls.add(minOf(i, urls.size), it) }
            }
            // The ratio is truncated to an Int, so 1.75 is sent as scale 1.
            return viewModel.circleApi.publish(
                title = viewModel.titleFlow.value,
                pics = urls,
                productSeriesId = viewModel.goodsFlow.value!!.id,
                postType = "series", publishId = viewModel.seriesId, scale = viewModel.ratioFlow.value.toInt()
            ).showLoadingUntilDone(activity)
        }

    }
}
