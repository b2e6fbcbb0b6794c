/*
 * Small helpers for views and Rx streams: a loading dialog around a Flowable, throttled click
 * listeners and tinted image setters. Click throttling keeps the last accepted click time in the
 * view's tag under R.id.view_last_click_time, so every shake-proof listener set on one view shares
 * that timestamp. The tint setters swallow any exception, which can leave the image set but
 * untinted.
 */
@file:JvmName("ViewClickExtKt")

package cool.dingstock.appbase.util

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
import cool.dingstock.lib_base.util.DateUtils
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
fun <T : Any> Flowable<T>.showLoadingUntilDone(activity: BaseDcActivity?): Flowable<T> {
    // Thread ids are compared to decide whether the dialog can be shown directly or must be posted
    // to the UI thread.
    val isMain = Looper.getMainLooper().thread.id == Thread.currentThread().id
    if (isMain) {
        activity?.showLoadingDialog()
    } else {
        activity?.runOnUiThread {
            showLoading(activity)
        }
    }

    return subscribeOn(RxSchedulers.io()).filter {
        activity?.hideLoadingDialog()
        true
    }.doFinally {
        // Completion, error and cancel all hide the dialog, so no ending leaves it on screen.
        activity?.hideLoadingDialog()
    }
}
@SuppressLint("CheckResult")
fun <T : Any> Flowable<T>.showLoadingUntilDone(viewModel: BaseViewModel?): Flowable<T> {
    // postValue lets this be called from any thread; the status is set before the stream is
    // subscribed.
    viewModel?.loadingDialogStatus?.postValue(LoadingDialogStatus.Loading())
    return subscribeOn(RxSchedulers.io()).filter {
        viewModel?.postAlertHide()

        true
    }.doFinally {
        viewModel?.postAlertHide()
    }
}
private fun showLoading(activity: BaseDcActivity?) {
    activity?.showLoadingDialog()
}

/**
 * Wraps the lambda in an OnClickListener and uses the default 1000 ms interval.
 */
fun  View.setOnShakeProofClickListener(listener: (view: View) -> Unit) {
    setOnShakeProofClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            listener.invoke(v)
        }
    })
}

@JvmOverloads
fun  View.setOnShakeProofClickListener(listener: View.OnClickListener, interval: Long = 1000L, unit: TimeUnit = TimeUnit.MILLISECONDS) {
    setOnClickListener { v ->
        val clickTime = DateUtils.currentTimeMillis()
        // With 1000 ms and a last accepted click at 5000, a click at 5800 gives 800, which is not
        // above 1000, so it is dropped and the stored time stays at 5000; a click at 6001 is
        // accepted. The window therefore runs from the last accepted click, not the last tap.
        if (clickTime - getLastClickTime(this) > unit.toMillis(interval)) {
            setLastClickTime(this, clickTime)
            listener.onClick(v)
        }
    }
}


fun View.setOnClickListenerNoRepeat(listener: View.OnClickListener) {
    setOnShakeProofClickListener(listener, 1000L, TimeUnit.MILLISECONDS)
}

fun ImageView.setTintedImageResource(drawableResId: Int, @ColorInt colorResId: Int) {
    try {
        this.setImageResource(drawableResId)
        // The value is used directly as an ARGB color int, not as a resource id.
        val colorStateList = ColorStateList.valueOf(colorResId)
        this.setImageTintList(colorStateList)
    } catch (e: Exception) {

    }
}



/**
 * 设置着色后的图片资源
 * @param drawableResId 图片资源
 * @param colorResId ColorRes id
 */
fun ImageView.setTintedImageResourceFromColorRes(drawableResId: Int, @ColorRes colorResId: Int) {
    try {
        this.setImageResource(drawableResId)
        // ContextCompat resolves the resource through the view's context, so selector and
        // theme-dependent colors work.
        this.setImageTintList(ContextCompat.getColorStateList(context, colorResId))
    } catch (e: Exception) {

    }
}

/**
 * 设置着色后的图片资源
 * @param drawableResId, 图片资源
 * @param colorResId, ColorRes id
 * @param alpha, 透明度
 */
fun ImageView.setTintedImageResourceWithAlpha(
    drawableResId: Int,
    colorResId: Int,
    alpha: Float,
) {
    try {
        this.setImageResource(drawableResId)
        this.setImageTintList(ContextCompat.getColorStateList(context, colorResId))
        // alpha fades the whole view, not only the tint.
        this.alpha = alpha
    } catch (e: Exception) {

    }
}

/**
 * A missing or non-Long tag reads as 0, so the first click on a view passes the interval check.
 */
private fun getLastClickTime(view: View): Long = view.getTag(R.id.view_last_click_time) as? Long ?: 0
private fun setLastClickTime(view: View, time: Long) = view.setTag(R.id.view_last_click_time, time)
