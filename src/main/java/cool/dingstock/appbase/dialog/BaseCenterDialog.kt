/*
 * Full-screen centered dialog that wraps a subclass's content in a shared root layout and closes
 * when the area around that content is tapped. The constructor does all the setup. It inflates the
 * root, then gets the content from getLayoutRes, or from onCreateView when that returns 0. It adds
 * the content to the root and configures the window. Both hooks run during superclass
 * construction, before subclass fields are initialized.
 */
package cool.dingstock.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.annotation.StyleRes
import cool.dingstock.appbase.R
import cool.dingstock.appbase.util.StatusBarUtils

abstract class BaseCenterDialog : Dialog {
    val rootView: View

    val contentView: View

    var isDismissOnClick = true


    constructor(context: Context) : this(context, R.style.CommonDialog)

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId) {
        rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.dc_base_dialog_layout, null, false)
        setContentView(rootView)
        // Passing rootView as parent without attaching gives the content the root's layout params;
        // the addView call below attaches it.
        contentView = if (getLayoutRes() != 0) {
            LayoutInflater.from(this.context)
                .inflate(getLayoutRes(), rootView as ViewGroup, false)!!
        } else {
            onCreateView(rootView)!!
        }
        (rootView as? ViewGroup)?.addView(contentView)
        window?.setWindowAnimations(R.style.ScaleDialogAni)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // only the content's own box shows over the dimmed page
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT

        val lp = window?.attributes
        lp?.gravity= Gravity.CENTER
        lp?.height=MATCH_PARENT
        lp?.width=MATCH_PARENT
        window?.attributes=lp


        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // 点击事件处理
        rootView.setOnClickListener {
            if (isDismissOnClick) {
                dismiss()
            }
        }
        // 拦截内容区域的点击，避免触发外部关闭
        contentView.setOnClickListener { }
        window?.let { StatusBarUtils.setStatusBarTransparent(it) }
    }


    /**
     * Both setCancelable and setCanceledOnTouchOutside write isDismissOnClick, so the last call
     * wins: setCancelable(false) followed by setCanceledOnTouchOutside(true) leaves taps around
     * the content dismissing.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        this.isDismissOnClick = cancelable
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        this.isDismissOnClick = cancel
    }

    abstract fun getLayoutRes(): Int


    open fun onCreateView(parent: View): View? {
        return null
    }
}
