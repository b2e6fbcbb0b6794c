/*
 * Base of the app's Kotlin screens. onCreate sets the screen's content (getLayoutId, or whatever
 * setContentLayout of a subclass puts there), finds the root view, runs the status-bar hooks and
 * then initVariables followed by initListeners. It owns the page's loading/empty/error overlay
 * (a StatusView over the layout root below its title bar unless initStatusView builds another) and the tip dialogs for
 * loading, success, failure and warning.
 */
package cool.dingstock.appbase.base

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import com.kongzue.dialog.v3.TipDialog
import cool.dingstock.appbase.R
import cool.dingstock.appbase.mvp.BaseActivity
import cool.dingstock.appbase.widget.TitleBar
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.lib_base.util.ScreenUtil

abstract class BaseDcActivity : BaseActivity() {

    /** The page's loading/empty/error overlay, built on first use by initStatusView. */
    var mStatusView: StatusView? = null

    /** Same as [mStatusView]. */
    var statusView: StatusView?
        get() = mStatusView
        set(value) {
            mStatusView = value
        }

    abstract fun getLayoutId(): Int

    abstract fun initVariables(savedInstanceState: Bundle?)

    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
        initRootView()
        initStatusBar()
        changeStatusBar()
        initVariables(savedInstanceState)
        initListeners()
    }

    /**
     * Puts the screen's layout in place; the view-binding screens inflate their binding instead.
     */
    protected open fun setContentLayout() {
        setContentView(getLayoutId())
    }

    /** Status bar set-up once the content is in place. */
    open fun initStatusBar() {
    }

    /** Status bar colours of this screen, applied after initStatusBar. */
    open fun changeStatusBar() {
    }

    /**
     * Builds the overlay over the layout root below its title bar (a TitleBar or the title_bar view
     * among the root's children); screens override it to cover only a part.
     */
    open fun initStatusView() {
        if (mStatusView == null) {
            val bar = mRootView?.let { root -> (0 until root.childCount).map { root.getChildAt(it) }.firstOrNull { it is TitleBar || it.id == R.id.title_bar } }
            mStatusView = StatusView.newBuilder().context(this).target(mRootView).below(bar).build()
        }
    }

    /** Called when the user taps the error view; screens load again here. */
    open fun onStatusViewErrorClick() {
    }

    /** Whether this screen takes part in the third-party verification checks; a screen shown before consent turns it off. */
    open fun enablePartyVerify(): Boolean = true

    private fun statusView(): StatusView? {
        if (mStatusView == null) initStatusView()
        mStatusView?.let { sv ->
            if (!errorClickSet) {
                sv.setOnRetryClickListener { onStatusViewErrorClick() }
                errorClickSet = true
            }
        }
        return mStatusView
    }

    private var errorClickSet = false

    private fun onUi(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else runOnUiThread(action)
    }

    fun showLoadingView() = onUi { statusView()?.showLoading() }

    fun hideLoadingView() = onUi { mStatusView?.hideLoading() }

    open fun showEmptyView() = onUi { statusView()?.showEmpty() }

    fun showEmptyView(msg: String?) = onUi { statusView()?.showEmpty(msg) }

    fun hideEmptyView() = onUi { mStatusView?.hideEmpty() }

    fun showErrorView() = onUi { statusView()?.showError() }

    fun showErrorView(msg: String?) = onUi { statusView()?.showError(msg) }

    fun hideErrorView() = onUi { mStatusView?.hideError() }

    /** Replaces the default error-click handling (onStatusViewErrorClick) with the listener. */
    open fun setOnErrorViewClick(listener: View.OnClickListener) {
        statusView()?.setOnRetryClickListener(listener)
    }

    fun showLoadingDialog() {
        TipDialog.u(this).P(R.string.common_loading_tip).K(true).e0()
    }

    fun showLoadingDialog(msg: String?) {
        TipDialog.u(this).Q(msg).K(true).e0()
    }

    fun showLoadingDialog(@StringRes resId: Int) {
        TipDialog.u(this).P(resId).K(true).e0()
    }

    fun hideLoadingDialog() {
        TipDialog.v()
    }

    fun showSuccessDialog(msg: String?) {
        TipDialog.u(this).K(true).X(TipDialog.TYPE.SUCCESS).Q(msg).k()
    }

    fun showSuccessDialog(@StringRes resId: Int) = showSuccessDialog(getString(resId))

    fun showFailedDialog(msg: String?) {
        TipDialog.u(this).K(true).X(TipDialog.TYPE.ERROR).Q(msg).k()
    }

    fun showFailedDialog(@StringRes resId: Int) = showFailedDialog(getString(resId))

    fun showWaringDialog(msg: String?) {
        TipDialog.u(this).K(true).X(TipDialog.TYPE.WARNING).Q(msg).k()
    }

    fun showWaringDialog(@StringRes resId: Int) = showWaringDialog(getString(resId))

    fun getStatusBarHeight(): Int = ScreenUtil.getStatusBarHeight(this)

    /**
     * Gives the layout's fake_status_bar view (when it has one) the height of the status bar.
     */
    fun resetStatusBarHeight() {
        val fake = findViewById<View>(R.id.fake_status_bar) ?: return
        fake.layoutParams = fake.layoutParams.apply { height = getStatusBarHeight() }
    }

    override fun onDestroy() {
        hideLoadingDialog()
        mStatusView?.release()
        mStatusView = null
        super.onDestroy()
    }
}
