/*
 * Loads one box's detail and opens boxes through injected APIs, reporting results through LiveData
 * and page-state posts from BaseViewModel. The init block injects both APIs, so they are ready
 * before any call. boxId must be set before refresh, which is the only path to loadBoxDetail.
 * Successful opens go to the one-shot openBoxLiveData and an EventBus event, and config lookups
 * become router posts.
 */
package cool.dingstock.box.ui.activity.boxDetail

import androidx.lifecycle.MutableLiveData

import cool.dingstock.appbase.entity.bean.box.BoxDetailEntity
import cool.dingstock.appbase.entity.bean.box.BoxEntity
import cool.dingstock.appbase.entity.bean.box.OpenBoxEntity
import cool.dalrora.appbase.entity.event.box.EventBoxOpen
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.box.dagger.BoxApiHelper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * 盲盒详情vm
 */
class BoxDetailViewModel : BaseViewModel() {


    @Inject
    lateinit var boxApi: BoxApi

    @Inject
    lateinit var commonApi: CommonApi

    /**
     * 对应盲盒
     */
    var boxEntity: BoxEntity? = null

    /**
     * 开盒结果
     */
    val openBoxLiveData = SingleLiveEvent<OpenBoxEntity>()

    /**
     * 盲盒详情结果
     */
    val boxDetailLiveData = MutableLiveData<BoxDetailEntity>()


    val loadingState = MutableLiveData<Boolean>()


    init {
        // Fills the lateinit boxApi and commonApi; reading either before this runs would throw
        // UninitializedPropertyAccessException.
        BoxApiHelper.getApiBoxComponent().injectBoxDetailViewModel(this)
    }

    /**
     * 详情id
     */
    var boxId: String = ""

    // 来源信息
    var sourceId = ""
    var sourceType = ""

    var position = 0

    private fun loadBoxDetail() {
        boxApi.boxDetail(boxId)
            .subscribe(
                {
                    // Success state is posted before the check, so a reply with err set or a null
                    // res posts success and then error.
                    postStateSuccess(it.msg)
                    if (!it.err && it.res != null) {
                        boxDetailLiveData.postValue(it.res!!)
                    } else {
                        postStateError(it.msg)
                    }
                },
                {
                    postStateError(it.message)
                }
            )
    }


    /**
     * 刷新盲盒详情
     */
    fun refresh(isFirst: Boolean) {
        // Only the first load shows the loading state; later refreshes reload without it.
        if (isFirst) {
            postStateLoading()
        }
        loadBoxDetail()

    }

    /**
     * 获取开盒
     */
    fun openBox(
        id: String,
        count: Int,
        isTry: Boolean,
        reOpen: Boolean,
        preRecordId: String,
        t: Boolean
    ) {
        showLoadingDialog()
        // The dialog is hidden in both callbacks, and t only decides whether the success toast
        // appears.
        boxApi.openBox(id, count, isTry, reOpen, preRecordId)
            .subscribe(
                {
                    hideLoadingDialog()
                    if (!it.err && it.res != null) {
                        if (t) {
                            showToast("兑换成功")
                        }
                        // Observers of the event hear about the opening before openBoxLiveData
                        // delivers the result.
                        EventBus.getDefault().post(EventBoxOpen())
                        openBoxLiveData.postValue(it.res!!)
                    } else {
                        showToast(it.msg)
                    }
                },
                {
                    hideLoadingDialog()
                    showToast(it.message)
                })

    }

    fun loadConfigUrl(type: String) {
        commonApi.commonConfig(type)
            .subscribe({
                // Routing needs both no error and a non-null url; otherwise the server message is
                // shown.
                if (!it.err && it.res?.url != null) {
                    postRouter(it.res!!.url!!)
                } else {
                    showToast(it.msg)
                }
            }, {
                showToast(it.message)
            })
    }

}
