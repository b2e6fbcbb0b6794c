/*
 * Runs the avatar change flow. A picked image is compressed, a signed upload url is fetched, and
 * the file is uploaded. The url without its query part is then saved as the account's avatarUrl,
 * and the new url is published through avatarUrlLiveData and an EventUpdateAvatar on EventBus.
 * Failures after the upload url request are posted to errorLiveData. The class also loads
 * collection detail into nftInfoLiveData and fetches account briefs. The APIs are injected when
 * the object is constructed, so every method can use them.
 */
package cool.dingstock.mine.ui.avater

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.AccountBriefEntity
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dalrora.appbase.entity.event.update.EventUpdateAvatar
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.lib_base.util.Base62Util
import cool.dingstock.lib_base.util.ImageCompressor
import cool.dingstock.mine.dagger.MineApiHelper
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.EventBus

class AvatarPreviewViewModel : BaseViewModel() {

    var avatarPath: String? = ""
    val nftInfoLiveData: MutableLiveData<DataCollectionEntity> = MutableLiveData()
    val avatarUrlLiveData: MutableLiveData<String> = MutableLiveData()
    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var commonApi : CommonApi

    @Inject
    lateinit var accountApi: AccountApi

    init {
        // Must run before any method touches the lateinit APIs; otherwise accessing them throws
        // UninitializedPropertyAccessException.
        MineApiHelper.component.inject(this)
    }


    fun uploadAvatarFromPath(filePath: String, uriPath: String) {
        // An empty filePath does nothing and reports nothing. uriPath is where the compressed copy
        // is written.
        if (!TextUtils.isEmpty(filePath)) {
            prepareAndUpload(filePath, uriPath)
        }
    }

    fun loadNftInfo(nftId: String) {
        viewModelScope.launch {
            flow { emit(mineApi.service.getDataCollectionDetail(nftId)) }
                .flowOn(Dispatchers.IO)
                .catch { }
                .collect {
                    it.res?.let {
                        nftInfoLiveData.postValue(it)
                    }
                }
        }
    }


    fun prepareAndUpload(oldPath: String?, savePath: String?) {
        // The upload starts only if compression succeeds. Compression errors reach the empty
        // handler and are dropped.
        ImageCompressor.compress(
            AppContextHolder.getInstance().context,
            oldPath, savePath
        ).subscribe({ compressedFile ->
            uploadAvatar(compressedFile)
        }, { })
    }

    private fun uploadAvatar(file: File) {
        // A logged-out user gets no upload and no error post.
        if (!DcAccountManager.isLoggedIn()) return
        // The name prefix is the user id's hash code, an underscore and the current millis.
        // Kotlin's nullable hashCode yields 0 when there is no user.
        val prifix = DcAccountManager.getCurrentUser()?.id.hashCode().toString()+"_"+System.currentTimeMillis()
        // Keeps the extension including its dot, e.g. "photo.jpg" becomes prefix + ".jpg".
        val path = prifix + file.name.substring(file.name.lastIndexOf("."))
        commonApi.getUploadUrl(path)
            .flatMap { result ->
                if (!result.err && result.res != null) {
                    // result.res is the signed upload url. The file is sent straight to it.
                    commonApi.uploadFile(result.res!!, file)
                        // 图片地址处理
                        .flatMap { response ->
                            if (200 == response.code) {
                                // Drops the query string, so "a.jpg?sig=x" becomes "a.jpg". That
                                // plain address is what gets stored.
                                val path = (result.res
                                    ?: "").substring(0, (result.res ?: "").indexOf("?"))
                                Flowable.just(path)
                            } else {
                                Flowable.error(
                                    DcException(
                                        -1, "未获取文件路径"
                                    )
                                )
                            }
                        }
                } else {
                    Flowable.error(DcException(-1, "未获取文件路径"))
                }
            }
            .flatMap { path ->
                if (!Base62Util.isEmpty(path)) {
                    // The updateField response is what reaches the subscriber below.
                    accountApi.updateField("avatarUrl", path)
                } else {
                    Flowable.error(DcException(-1, "图片上传未成功"))
                }
            }
            .compose(RxSchedulers.netToMainTransformer())
            .subscribe({
                // On success, the new avatarUrl is posted when present, and the event carries the
                // id, url and avatarInfo from the response so other screens can refresh.
                if (!it.err) {
                    it.res?.apply {
                        avatarUrl?.let {
                            avatarUrlLiveData.postValue(avatarUrl)
                        }
                        EventBus.getDefault().post(
                            EventUpdateAvatar(id, avatarUrl, avatarInfo)
                        )
                    }
                } else {
                    // The server rejected the update, so its message is shown.
                    errorLiveData.postValue(it.msg)
                }

            }, {
                // Catches stream errors, including the DcException messages raised above.
                errorLiveData.postValue(it.message)
            })
    }

    /**
     * Suspends, so the caller must supply a coroutine scope. Errors are not caught here.
     */
    suspend fun fetchAccountBrief(id:String):BaseResult<AccountBriefEntity>{
        return mineApi.fetchAccountBrief(id)
    }
}
