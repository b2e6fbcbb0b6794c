/*
 * Lazy page with a view model and a layout id (no view binding). StatusFragment inflates
 * getLayoutId; initVariables observes the base LiveData and runs initView, onFragmentViewCreated,
 * setRefreshListener and bindClickListeners. onFragmentVisible runs each time the page becomes
 * visible (at once on the first time when isLazyEnabled is false), onFragmentResume and
 * onResumeLoad on every resume after the first visible time.
 */
package cool.dingstock.appbase.mvp.lazy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.mvvm.activity.BaseViewModel

abstract class VmLazyFragment<VM : BaseViewModel> : VmStatusFragment<VM>() {

    /** Set when a non-lazy page has already loaded at view creation, so its first onVisible is skipped. */
    private var loadedAtCreation = false

    /** When false the page loads as soon as its view exists instead of when first visible. */
    open val isLazyEnabled: Boolean
        get() = true

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        initBaseViewModelObserver()
        initView(rootView, container, savedInstanceState)
        onFragmentViewCreated(rootView, container, savedInstanceState)
        setRefreshListener()
        bindClickListeners()
        if (!isLazyEnabled) {
            loadedAtCreation = true
            onFragmentVisible()
        }
    }

    override fun initListeners() {}

    open fun initView(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {}

    open fun onFragmentViewCreated(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {}

    open fun setRefreshListener() {}

    open fun bindClickListeners() {}

    /** Each time the page becomes visible. */
    open fun onFragmentVisible() {}

    open fun onFragmentResume() {}

    open fun onResumeLoad() {}

    override fun onVisible() {
        super.onVisible()
        if (loadedAtCreation) {
            loadedAtCreation = false
        } else {
            onFragmentVisible()
        }
    }

    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
        onFragmentResume()
        onResumeLoad()
    }
}
