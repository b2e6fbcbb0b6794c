/*
 * Gives view models a shared set of LiveData channels that pages observe: viewStatus for
 * whole-page state, loadingDialogStatus for dialog state, routerEvent for navigation targets and
 * alertMessage for error text. Every post method uses postValue, so it can be called from any
 * thread and observers receive the value on the main thread. getCloudUrl ties these channels
 * together. It can show a loading dialog, asks ConfigManager for a URL, then hides the dialog and
 * either routes to the URL or posts the error. Subscriptions handed to addDisposable are collected
 * in one CompositeDisposable.
 */
package cool.dingstock.appbase.mvvm.activity

import android.content.res.Resources

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import config.ConfigManager

import cool.dingstock.appbase.entity.bean.mine.MineVipChargeEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.status.LoadingDialogStatus
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.lib_base.util.ToastHelper

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import appcontext.AppContextHolder

/**
 * ViewStatus 状态响应
 */
open class BaseViewModel : ViewModel(), LifecycleEventObserver {

    /**
     * Whole-page state (success, empty, loading, error), set only by the postState methods.
     */
    val viewStatus = MutableLiveData<ViewStatus>()//状态

    /**
     * Dialog state (Show, Hide, Loading or Alert), set by the postLoadingDialog and postAlert
     * methods.
     */
    val loadingDialogStatus = MutableLiveData<LoadingDialogStatus>() //加载框

    /**
     * Receives route strings from postRouter and the URL that getCloudUrl obtains.
     */
    val routerEvent = SingleLiveEvent<String>()

    /**
     * Receives error text from a failed getCloudUrl when showError is true.
     */
    val alertMessage = MutableLiveData<String>()

    /**
     * Holds every subscription passed to addDisposable so they can be disposed together.
     */
    val disposables = CompositeDisposable()

    /**
     * Read from the application held by AppContextHolder, so no Activity reference is needed.
     */
    val resources2: Resources
        get() = AppContextHolder.getInstance().getApplication().resources

    /** Disposes the requests added so far (the bp lists before a new link lookup). */
    fun clearDisposables() = disposables.clear()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** Drops a route not yet delivered, so it is not opened later. */
    fun clearRouterEvent() {
        routerEvent.value = null
    }

    fun addDisposable(disposable: Disposable?) {
        // A null disposable is ignored.
        disposable?.let {
            disposables.add(it)
        }
    }

    /**
     * 发起显示加载框
     */
    /** Shows the page's loading dialog (postLoadingDialog with its default text). */
    fun showLoadingDialog() = postLoadingDialog()

    /** Hides the page's loading dialog. */
    fun hideLoadingDialog() = postAlertHide()

    fun postLoadingDialog(msg: String = "加载中…") {
        loadingDialogStatus.postValue(LoadingDialogStatus.Show(msg))
    }

    /**
     * 返回到加载框未显示状态
     */
    fun postAlertHide(msg: String = "") {
        loadingDialogStatus.postValue(LoadingDialogStatus.Hide)
    }

    /**
     * 发起弹框加载
     */
    fun postAlertLoading(msg: String = "加载中…") {
        loadingDialogStatus.postValue(LoadingDialogStatus.Loading(msg))
    }

    /**
     * 发起弹框提示
     */
    fun postAlert(msg: String) {
        loadingDialogStatus.postValue(LoadingDialogStatus.Alert(msg))
    }

    /**
     * 发起路由事件
     */
    fun postRouter(router: String) {
        routerEvent.postValue(router)
    }

    fun showToast(s: String?) {
        if (s == null) return
        // If getApplication returns null, no toast is shown.
        AppContextHolder.getInstance().getApplication()?.let {
            ToastHelper.getInstance().showToast(it, s)
        }
    }

    /**
     * 发起页面数据初始化状态
     */
    fun postStateSuccess(msg: String = "加载成功") {
        viewStatus.postValue(ViewStatus.Success(msg))
    }

    /**
     * 同上
     * */
    fun postStateEmpty(msg: String = "数据为空") {
        viewStatus.postValue(ViewStatus.Empty(msg))
    }

    /**
     * 同上，用于标识数据加载中状态
     */
    fun postStateLoading(msg: String = "加载中…") {
        viewStatus.postValue(ViewStatus.Loading(msg))
    }

    /**
     * 同上
     * 如果消息为空，则这里显示默认消息
     */
    fun postStateError(s: String? = "网络错误") {
        // An explicit null argument also falls back to the default text, so Error never carries
        // null.
        viewStatus.postValue(ViewStatus.Error(s ?: "网络错误"))
    }

    /** The page's loading state (the name feature view models call). */
    fun showLoading() = postStateLoading()

    /** Ends the page's loading state. */
    fun hideLoading() = postStateSuccess()

    /**
     * 由后台指定的云端URL
     */
    fun getCloudUrl(
        type: ECloudUrl,
        showLoading: Boolean = false,
        showError: Boolean = true
    ) {
        // Passes the enum's key string, for example ECloudUrl.Privacy sends "privacyUrl".
        getCloudUrl(type.url, showLoading, showError)
    }

    fun getCloudUrl(
        type: String,
        showLoading: Boolean = false,
        showError: Boolean = true
    ) {
        // The dialog appears only on request, but both callbacks post Hide either way.
        if (showLoading) postAlertLoading()
        ConfigManager.getInstance().requestCloudUrl(type, object : ParseCallback<MineVipChargeEntity> {
            override fun onSucceed(data: MineVipChargeEntity) {
                postAlertHide()
                // The returned URL goes straight to routerEvent, so observers navigate to it as to
                // any other route.
                routerEvent.postValue(data.url)
            }

            override fun onFailed(errorCode: String, errorMsg: String) {
                postAlertHide()
                // With showError false a failure only hides the dialog and shows nothing else.
                if (showError) alertMessage.postValue(errorMsg)
            }
        })
    }

    fun showNullableToast(s: String?) {
        if (s == null) return
        AppContextHolder.getInstance().getApplication()?.let {
            ToastHelper.getInstance().showToast(it, s)
        }
    }

    /**
     * Receives events from any owner this view model is registered with; both branches are empty,
     * so no event changes state.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {

            }
            else -> {

            }
        }
    }


}
