/*
 * Base fragment that works out whether it is really visible to the user and shows loading, empty
 * and error states over its root view. Three fragment signals feed two private methods:
 * resume/pause, hidden changes and the user-visible hint. Those methods flip one flag, fire
 * onVisible, onVisibleFirst, onVisibleExceptFirst or onInvisible, and pass the change down to
 * child StatusFragments. The root view is inflated once from getLayoutId and kept until onDestroy,
 * then onViewCreated calls initVariables followed by initListeners. The StatusView overlay is
 * built lazily on the first show call and released in onDestroy.
 */
package cool.dingstock.appbase.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.kongzue.dialog.v3.TipDialog
import cool.dingstock.appbase.R
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dingstock.appbase.mvp.lazy.IFragmentVisibility
import cool.dingstock.appbase.widget.dialog.RKAlertDialog
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dingstock.appbase.widget.stateview.StatusView

abstract class StatusFragment : BaseFragment(), IFragmentVisibility {
    /**
     * True only between a fired onVisible and the next onInvisible, so repeated signals never fire
     * a callback twice.
     */
    private var mIsFragmentVisible = false

    var mStatusView: StatusView? = null

    /** Same as [mStatusView]. */
    var statusView: StatusView?
        get() = mStatusView
        set(value) {
            mStatusView = value
        }
    var rootView: View? = null

    /**
     * Chooses between onVisibleFirst and onVisibleExceptFirst; it is cleared on the first visible
     * transition and never set again.
     */
    private var mIsFragmentVisibleFirst = true

    abstract fun getLayoutId(): Int

    abstract fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?)

    abstract fun initListeners()

    /**
     * Only StatusFragment children are notified, and each one also cascades to its own children.
     */
    private fun determineChildFragmentInvisible() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is StatusFragment) {
                fragment.determineFragmentInvisible()
            }
        }
    }

    private fun determineChildFragmentVisible() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is StatusFragment) {
                fragment.determineFragmentVisible()
            }
        }
    }

    /**
     * Guarded by the flag, so a pause after a hide, or a second false hint, does nothing.
     */
    private fun determineFragmentInvisible() {
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            onInvisible()
            determineChildFragmentInvisible()
        }
    }

    private fun determineFragmentVisible() {
        // A child stays invisible while its parent StatusFragment is not visible to the user
        val parentFragment = parentFragment
        if (parentFragment != null && parentFragment is StatusFragment && !parentFragment.isVisibleToUser()) {
            return
        }
        // All three conditions must hold. In a pager, setUserVisibleHint(true) can arrive before
        // resume, when isResumed is false and nothing fires. The following onResume then passes
        // and fires onVisible plus onVisibleFirst. A pause and resume later fires
        // onVisibleExceptFirst instead.
        if (this.isResumed && !this.isHidden && this.userVisibleHint && !mIsFragmentVisible) {
            mIsFragmentVisible = true
            onVisible()
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }
            // Children are handled after the parent's flag is set, so their parent check sees this
            // fragment as visible.
            determineChildFragmentVisible()
        }
    }

    private fun isParentInvisible(): Boolean {
        val parentFragment = parentFragment
        return parentFragment is StatusFragment && !parentFragment.isParentInvisible()
    }

    private fun isStatusViewNull(): Boolean = mStatusView == null

    override fun getCompatColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(this.requireActivity(), resId)
    }

    override fun getCompatDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(this.requireActivity(), id)
    }

    fun getStatusBarHeight(): Int {
        return ScreenUtil.getStatusBarHeight(this.requireContext())
    }

    /**
     * Hide calls only log when no StatusView exists yet, unlike the show calls, which create it
     * first.
     */
    fun hideEmptyView() {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (isStatusViewNull()) {
                    LogUtil.debug(javaClass.simpleName + " ,The status view is empty.")
                } else {
                    mStatusView?.hideEmpty()
                }
            }
        })
    }

    fun hideErrorView() {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (isStatusViewNull()) {
                    LogUtil.debug(javaClass.simpleName + " ,The status view is empty.")
                } else {
                    mStatusView?.hideError()
                }
            }
        })
    }

    fun hideLoadingDialog() {
        TipDialog.v()
    }

    fun hideLoadingView() {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (isStatusViewNull()) {
                    LogUtil.debug(javaClass.simpleName + " ,The status view is empty.")
                } else {
                    mStatusView?.hideLoading()
                }
            }
        })
    }

    /**
     * Depends on rootView being the ViewGroup built in onCreateView. A fragment calling this
     * before that point, or after onDestroy, passes a null root.
     */
    override fun initStatusView() {
        LogUtil.debug(this.javaClass.simpleName + " ,The status view is initializing.")
        mStatusView = StatusView.builder()
            .setContext(this.requireContext())
            .setRootView(rootView as ViewGroup?)
            .build()
    }

    override fun isVisibleToUser(): Boolean {
        return mIsFragmentVisible
    }

    fun makeAlertDialog(): AlertDialog.Builder? = RKAlertDialog.createBuilder(this.activity)

    /**
     * The view is inflated only when rootView is null. A fragment whose view is torn down and
     * recreated gets the same view object back until onDestroy clears it. attachToRoot is false
     * because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.info(this.javaClass.simpleName)
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        return rootView
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    /**
     * Clearing rootView first means a later onCreateView inflates a fresh layout. The StatusView
     * is released only if one was ever built.
     */
    override fun onDestroy() {
        rootView = null
        if (!isStatusViewNull()) {
            mStatusView?.release()
        }
        super.onDestroy()
    }

    /**
     * Lets show/hide transactions drive the same visibility flag as resume and pause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        determineFragmentInvisible()
    }

    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
    }

    fun getRootViewGroup(): ViewGroup? {
        return rootView as ViewGroup?
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
    }

    /**
     * Does nothing when there is no root view or the layout has no fake_status_bar view. Otherwise
     * its height is set to the device status bar height.
     */
    fun resetStatusBarHeight() {
        rootView?.let {
            val fakeStatusBar = it.findViewById<View>(R.id.fake_status_bar) ?: return
            fakeStatusBar.layoutParams.height = this.getStatusBarHeight()
        }
    }

    /**
     * Builds the StatusView on demand so a listener can be attached before any state has been
     * shown.
     */
    fun setOnErrorViewClick(onClickListener: View.OnClickListener) {
        if (isStatusViewNull()) {
            LogUtil.debug(this.javaClass.simpleName + " ,The status view is empty.")
            initStatusView()
        }
        mStatusView!!.setErrorClickListener(onClickListener)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
    }

    /**
     * Each show method runs on the UI thread and creates the StatusView on the first call.
     */
    fun showEmptyView() {
        runOnUiThread(Runnable {
            if (isStatusViewNull()) {
                initStatusView()
            }
            mStatusView?.showEmpty()
        })
    }

    fun showEmptyView(text: String) {
        runOnUiThread(Runnable {
            if (isStatusViewNull()) {
                initStatusView()
            }
            mStatusView?.showEmpty(text)
        })
    }

    fun showErrorView() {
        // Returns early when the fragment is not attached, before any UI-thread work is queued.
        activity ?: return
        runOnUiThread(Runnable {
            if (isStatusViewNull()) {
                initStatusView()
            }
            mStatusView?.showError()
        })
    }

    fun showErrorView(text: String?) {
        activity ?: return
        runOnUiThread(Runnable {
            if (isStatusViewNull()) {
                initStatusView()
            }
            mStatusView!!.showError(text)
        })
    }

    fun showFailedDialog(text: String?) {
        TipDialog.u(this.activity as AppCompatActivity?).K(true).X(TipDialog.TYPE.ERROR).Q(text).k()
    }

    /**
     * The resource overloads resolve the string with getString before building the dialog. Like
     * the text versions, they pass the host activity as an AppCompatActivity.
     */
    fun showFailedDialog(@StringRes resId: Int) {
        TipDialog.u(this.activity as AppCompatActivity?).K(true).X(TipDialog.TYPE.ERROR).Q(this.getString(resId)).k()
    }

    fun showLoadingDialog() {
        TipDialog.u(this.activity as AppCompatActivity?).P(R.string.common_loading_tip).K(true).e0()
    }

    fun showLoadingDialog(text: String?) {
        TipDialog.u(this.activity as AppCompatActivity?).Q(text).K(true).e0()
    }

    fun showLoadingDialog(@StringRes resId: Int) {
        TipDialog.u(this.activity as AppCompatActivity?).P(resId).K(true).e0()
    }

    fun showLoadingView() {
        runOnUiThread(Runnable {
            if (isStatusViewNull()) {
                initStatusView()
            }
            mStatusView?.showLoading()
        })
    }

    fun showSuccessDialog(text: String?) {
        TipDialog.u(this.activity as AppCompatActivity?).K(true).X(TipDialog.TYPE.SUCCESS).Q(text).k()
    }

    fun showSuccessDialog(@StringRes resId: Int) {
        TipDialog.u(this.activity as AppCompatActivity?).K(true).X(TipDialog.TYPE.SUCCESS).Q(this.getString(resId)).k()
    }

    fun showWaringDialog(@StringRes resId: Int) {
        TipDialog.u(this.activity as AppCompatActivity?).K(true).X(TipDialog.TYPE.WARNING).Q(this.getString(resId)).k()
    }

    fun showWaringDialog(text: String?) {
        TipDialog.u(this.activity as AppCompatActivity?).K(true).X(TipDialog.TYPE.WARNING).Q(text).k()
    }

    /**
     * initVariables always gets a null container here. initListeners runs after it, so listeners
     * can use the views set up in initVariables.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVariables(view, null, savedInstanceState)
        initListeners()
    }
}
