/*
 * Collects a trade post's text, images, city and goods fields, then publishes it through circleApi
 * and reports the outcome via requestState. publish splits selectedImages into local files and
 * remote URLs. Local files are turned into File objects off the caller's thread, uploaded through
 * commonApi, and the returned URLs are merged with the remote ones in their original order before
 * the post request is made. getCity fills cityFlow, which publish later reads to build the post's
 * location.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import androidx.lifecycle.viewModelScope
import config.ConfigManager
import cool.dingstock.appbase.base.BaseDcActivity
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.circle.CirclePublishBean
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.entity.bean.config.Type
import cool.dingstock.appbase.entity.bean.sku.Condition
import cool.dingstock.appbase.entity.bean.sku.Price
import cool.dingstock.appbase.entity.bean.sku.Size
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.appbase.util.showLoadingUntilDone
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.find.dagger.FindApiHelper
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.lib_base.thread.scheduler.ThreadTransformers
import cool.dingstock.lib_base.util.ImageFileUtil as FileUtil
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.reactivestreams.Publisher
import appcontext.AppContextHolder
import cool.dingstock.appbase.net.api.circle.CircleApi

class TransactionEditViewModel : BaseViewModel() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var findApi: FindApi

    @Inject
    lateinit var commonApi: CommonApi

    /**
     * Built once at construction from the deal config, adding each type via copy(); the list is
     * empty when dealConfig or its typeList is null.
     */
    val dealTypes: List<Type> =
        mutableListOf<Type>().also { list ->
            ConfigManager.getInstance().getConfig().dealConfig?.typeList?.forEach {
                list.add(it.copy())
            }
        }

    /**
     * Starts as an empty CityBean, so publish sends no location until getCity or the UI sets a
     * city.
     */
    val cityFlow = MutableStateFlow(CityBean())

    var editing = false
    var dirty = false
    var draftId: String? = null
    var content = ""
    /**
     * Set true when publish starts and reset to false in both the success and error callbacks of
     * whichever request path runs.
     */
    val submitting = AtomicBoolean(false)
    val requestState = SingleLiveEvent<RequestState>()
    //图片列表 -- 选中图片、网络地址图片
    val selectedImages = ArrayList<ImageItem>()
    val photos = ArrayList<PhotoBean>()
    var title: String = ""

    var anonymous = false

    val conditionsMap = HashMap<String, List<Condition>>()
    val sizesMap = HashMap<String, List<Size>>()
    val pricesMap = HashMap<String, List<Price>>()
    /**
     * Only its id is sent with the post, and a null value sends a null goods id.
     */
    val selectedGoods = MutableStateFlow<GoodsBean?>(null)

    init {
        FindApiHelper.apiFindAccountComponent.injectTransactionEdit(this)
    }


    /**
     * Image order matters: each remote image's index in selectedImages is kept so it lands at the
     * same position among the uploaded URLs. Results are posted to requestState rather than
     * returned.
     */
    fun publish(
        activity: BaseDcActivity,
        goodsType: String,
        goodsQuality: String,
        goodsSizeList: List<Pair<String, String?>>,
        openTrade: Boolean?,
    ) {
        submitting.set(true)
        val localImages = mutableListOf<ImageItem>()
        val urlMap = hashMapOf<Int, String>()
        // For example, [local A, remote X, local B] gives localImages [A, B] and urlMap {1: X}.
        selectedImages.forEachIndexed { index, imageItem ->
            if (imageItem.isLocal) {
                localImages.add(imageItem)
            } else {
                urlMap[index] = imageItem.path
            }
        }

        val city = cityFlow.value.city
        // An empty city, or the literal option "不显示", sends no location; missing coordinates
        // default to 0.0.
        val locationBean = if (city.isNullOrEmpty() || cityFlow.value.city == "不显示") null
        else LocationEntity("", city, cityFlow.value.latitude ?: 0.0, cityFlow.value.longitude ?: 0.0)

        if (localImages.isEmpty()) {
            val urls = ArrayList<String>().apply {
                // With no local images every index from 0 to size-1 is a key in urlMap, so this
                // rebuilds the remote URLs in their selection order.
                for (i in 0 until urlMap.size) {
                    urlMap[i]?.let { add(it) }
                }
            }

            val disposable = circleApi.publishPost(
                "",
                "",
                "",
                null,
                null,
                content,
                urls,
                locationBean,
                true,
                goodsType,
                goodsQuality,
                goodsSizeList,
                selectedGoods.value?.id,
                openTrade
            ).showLoadingUntilDone(activity).subscribe(
                {
                    requestState.postValue(RequestState.Success())
                    submitting.set(false)
                },
                {
                    submitting.set(false)
                    if (it is DcException) {
                        // A DcException with code 250 reports its code as the message instead of
                        // its text, so observers can tell that case apart.
                        if (it.code == 250) {
                            requestState.postValue(RequestState.Error(errorMsg = it.code.toString()))
                        } else {
                            requestState.postValue(RequestState.Error(errorMsg = it.message))
                        }
                    } else {
                        requestState.postValue(RequestState.Error(errorMsg = it.message))
                    }
                }
            )
            addDisposable(disposable)
            return
        }

        uploadImages(localImages)
        // The upload must finish before publishing, because PublishAfterUpload needs the uploaded
        // URL list to merge in the remote images.
        val disposable = uploadImages(localImages).flatMap(
            PublishAfterUpload(
                urlMap,
                this,
                locationBean,
                goodsType,
                goodsQuality,
                goodsSizeList,
                openTrade,
                activity
            )
        ).subscribe(
            {
                requestState.postValue(RequestState.Success())
                submitting.set(false)
            },
            {
                submitting.set(false)
                if (it is DcException) {
                    if (it.code == 250) {
                        // This matches the no-upload path, which also reports code 250 as the text
                        // "250".
                        requestState.postValue(RequestState.Error(errorMsg = "250"))
                    } else {
                        requestState.postValue(RequestState.Error(errorMsg = it.message))
                    }
                } else {
                    requestState.postValue(RequestState.Error(errorMsg = it.message))
                }
            }
        )

        addDisposable(disposable)
    }

    /**
     * Runs as the flatMap step after uploading and receives the uploaded URLs in upload order.
     * Content and the selected goods id are read from the model at that moment, not when publish
     * was called.
     */
    class PublishAfterUpload(
        private val urlMap: HashMap<Int, String>,
        private val model: TransactionEditViewModel,
        private val locationBean: LocationEntity?,
        private val goodsType: String,
        private val goodsQuality: String,
        private val goodsSizeList: List<Pair<String, String?>>,
        private val openTrade: Boolean?,
        private val activity: BaseDcActivity
    ) : Function<ArrayList<String>, Publisher<BaseResult<CirclePublishBean?>>> {
        override fun apply(urls: ArrayList<String>): Publisher<BaseResult<CirclePublishBean?>> {
            // Put the remote images back at their original positions
            for (index in urlMap.keys.sorted()) {
                // Ascending key order means each earlier insert is already in place when a later
                // index is applied. For example, uploaded [a, b] with urlMap {1: X, 3: Y} becomes
                // [a, X, b] and then [a, X, b, Y].
                val url = urlMap[index] ?: continue
                // The clamp keeps add within 0..size when the uploaded list is shorter than the
                // original positions imply, for example when some local files were dropped during
                // conversion. The URL is then appended at the end.
                urls.add(index.coerceAtMost(urls.size), url)
            }

            return model.circleApi.publishPost(
                "",
                "",
                "",
                null,
                null,
                model.content,
                urls,
                locationBean,
                true,
                goodsType,
                goodsQuality,
                goodsSizeList,
                model.selectedGoods.value?.id,
                openTrade = openTrade
            ).showLoadingUntilDone(activity)
        }
    }


    /**
     * An empty selection skips the thread switch and emits an empty list at once. Otherwise
     * conversion runs on the scheduler chosen by netTransformer.
     */
    fun prepareFiles(selectedPhotos: List<ImageItem>): Flowable<ArrayList<File>> =
        if (selectedPhotos.size == 0) {
            Flowable.just(ArrayList())
        } else {
            Flowable.just(selectedPhotos)
                    .compose(ThreadTransformers.netTransformer())
                    .flatMap(PhotoFileMapper)
        }

    /**
     * Converts each item with FileUtil.toFile using its path and URI path. Items that yield null
     * are skipped, so the result can be shorter than the input.
     */
    object PhotoFileMapper : Function<List<ImageItem>, Publisher<ArrayList<File>>> {
        @Throws(IOException::class)
        override fun apply(midAssets: List<ImageItem>): Publisher<ArrayList<File>> {
            val selectedFiles = ArrayList<File>()
            for (file in midAssets) {
                val appContext = AppContextHolder.getInstance().getContext()
                val tempFile: File? = FileUtil.resolveFile(appContext, file.getPath(), file.getUriPath())
                if (tempFile == null) continue
                selectedFiles.add(tempFile)
            }
            return Flowable.just(selectedFiles)
        }

    }


    /**
     * Errors from the city lookup are swallowed by the empty catch, leaving cityFlow unchanged.
     */
    fun getCity(longitude: Double, latitude: Double) = viewModelScope.launch {
        findApi.getCity(longitude, latitude).catch {}.collect {
            // Only a result without err and with a non-null res replaces the current city.
            if (!it.err) it.res?.let { cityFlow.value = it }
        }
    }


    /**
     * Emits the URLs returned by uploadFiles under the "post" category for the converted files.
     */
    fun uploadImages(files: List<ImageItem>): Flowable<ArrayList<String>> {
        return prepareFiles(files)
            .flatMap { fileList: ArrayList<File> -> commonApi.uploadFiles("post", fileList) }
    }
}
