/*
 * Extensions that wrap an RxJava Flowable so that a loading dialog or loading status is shown when
 * the chain is built and hidden as items or an error arrive, throttle repeated clicks on a View,
 * and load an image resource with a tint applied.
 */
package cool.dalrora.appbase.util

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import cool.dingstock.appbase.R
import cool.dingstock.appbase.base.BaseDcActivity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.LoadingDialogStatus
import cool.dingstock.lib_base.util.TimeUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable

import java.util.concurrent.TimeUnit

/**
 * 加载时的等待框
 */
@SuppressLint("CheckResult")
fun <T : Any> Flowable<T>.withLoadingDialog(activity: BaseDcActivity?) =
    (if (Looper.getMainLooper().thread.id == Thread.currentThread().id) {
        // The dialog is shown while the chain is being built, not on subscribe: directly on the
        // main thread, otherwise posted through runOnUiThread.
        activity?.showLoadingDialog()
        this
    } else {
        activity?.runOnUiThread { activity.showLoadingDialog() }
        this
    })
        .observeOn(AndroidSchedulers.mainThread())
        .filter {
            // filter is used only for its side effect: it hides the dialog for each item on the
            // main thread and returns true, so no item is dropped.
            activity?.hideLoadingDialog()
            true
        }
        .doOnError {
            // Errors also hide the dialog before they reach the subscriber; a completion with no
            // items passes neither hook.
            activity?.hideLoadingDialog()
        }

@SuppressLint("CheckResult")
fun <T : Any> Flowable<T>.withLoadingStatus(
    viewModel: BaseViewModel?,
) =
    this
        .apply {
            // postValue sets Loading from any thread as soon as the chain is built; postAlertHide
            // then runs on each item or on error, as in withLoadingDialog.
            viewModel?.loadingDialogStatus?.postValue(LoadingDialogStatus.Loading())
        }
        .observeOn(AndroidSchedulers.mainThread())
        .filter {
            viewModel?.postAlertHide()
            true
        }
        .doOnError {
            viewModel?.postAlertHide()
        }

/**
 * The last accepted click time is stored in the view's tag, so no wrapper field is needed; a
 * missing or non-Long tag reads as 0L.
 */
private var View.lastClickTime: Long
    get() = getTag(R.id.view_last_click_time) as? Long ?: 0L
    set(value) = setTag(R.id.view_last_click_time, value)

/**
 * Wraps the lambda in an OnClickListener and uses the default one-second window.
 */
fun View.setOnShakeProofClickListener(listener: ((View) -> Unit)) = setOnShakeProofClickListener(View.OnClickListener { listener(it) })

@JvmOverloads
fun View.setOnShakeProofClickListener(listener: View.OnClickListener, windowDuration: Long = 1 * 1000, unit: TimeUnit = TimeUnit.MILLISECONDS) {
    setOnClickListener {
        val now = TimeUtils.now()
        // With the defaults the window is 1000 ms: after a click accepted at 4200, a click at 5000
        // is ignored and leaves lastClickTime unchanged, so a click at 5300 passes.
        if ((now - lastClickTime) > unit.toMillis(windowDuration)) {
            lastClickTime = now
            listener.onClick(it)
        }
    }
}

//------------------------------配置SVG 按钮的颜色

fun ImageView.setSvgImageWithTint(svgResId: Int, @ColorInt color: Int) {
    // Any exception from loading the resource or setting the tint is swallowed, leaving the view
    // in whatever state it had reached.
    try {
        // 加载SVG图片
        this.setImageResource(svgResId)
    
        // 应用tint颜色
        val colorValue = ColorStateList.valueOf(color)
        this.setImageTintList(colorValue)
    } catch (_: Exception) {
    }
}

fun ImageView.setSvgImageWithColorRes(svgResId: Int, @ColorRes colorResId: Int) {
    try {
        // 加载SVG图片
        this.setImageResource(svgResId)
    
        // 应用tint颜色
        val colorValue = ContextCompat.getColorStateList(this.context, colorResId)
        // The color resource is resolved against the view's context, so a stateful ColorStateList
        // keeps its states.
        this.imageTintList = colorValue
    } catch (_: Exception) {
    }
}

fun ImageView.setSvgImageWithColorResAndAlpha(svgResId: Int, colorResId: Int, alpha: Float) {
    try {
        // 加载SVG图片
        this.setImageResource(svgResId)
    
        // 应用tint颜色
        val colorValue = ContextCompat.getColorStateList(this.context, colorResId)
        this.imageTintList = colorValue
        
        // Alpha fades the whole view, not just the tint, and is applied only if the steps before
        // it did not throw.
        this.alpha = alpha
    } catch (_: Exception) {
    }
}
