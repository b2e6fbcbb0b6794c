/*
 * VmBindingLazyFragment that first shows what was cached from the last run: initVariables calls
 * initViewAndEvent, initDataEvent and then loadCache, where a page fills itself from its cache and
 * sets isLoadCacheSuccess; the network load follows on the first visible time.
 */
package cool.dingstock.appbase.mvp.lazy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cool.dingstock.appbase.mvvm.activity.BaseViewModel

abstract class CacheLzyFragment<VM : BaseViewModel, VB : ViewBinding> : VmBindingLazyFragment<VM, VB>() {

    /** Set by loadCache when cached data could be shown. */
    var isLoadCacheSuccess = false

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        initViewAndEvent(rootView, container, savedInstanceState)
        initDataEvent()
        loadCache()
    }

    open fun initViewAndEvent(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {}

    /** Observes the view model's data. */
    open fun initDataEvent() {}

    /** Fills the page from the cache of the last run. */
    open fun loadCache() {}
}
