/*
 * A lazily loaded list fragment over a view binding (the fragment form of AbsListActivity): its
 * layout comes from the binding class named as the second type argument, pageAdapter pages with
 * load-more, and updateDataList puts a first or next page in it.
 */
package cool.dingstock.appbase.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.mvp.lazy.VmLazyFragment
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.VMActivity
import cool.dingstock.appbase.widget.CommonEmptyView

abstract class AbsListFragment<VM : BaseViewModel, VB : ViewBinding> : VmLazyFragment<VM>() {

    val pageAdapter: DcBaseBinderAdapter = DcBaseBinderAdapter(ArrayList())

    private var mViewBinding: VB? = null

    val viewBinding: VB
        get() = mViewBinding ?: throw IllegalStateException("${javaClass.simpleName}: no view yet")

    /** Registers the adapter's item binders; runs before the first data. */
    abstract fun setUpAdapter()

    abstract fun fetchMoreData()

    /** The layout is the binding's; this is not used. */
    override fun getLayoutId(): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            val cls = VMActivity.findTypeArgument(javaClass, ViewBinding::class.java)
                ?: throw IllegalStateException("${javaClass.name} names no ViewBinding class")
            val inflate = cls.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            val binding = inflate.invoke(null, inflater, container, false) as VB
            mViewBinding = binding
            rootView = binding.root
        }
        return rootView
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        setUpAdapter()
        pageAdapter.loadMoreModule.setOnLoadMoreListener { fetchMoreData() }
        setOnErrorViewClick { reload() }
        super.initVariables(rootView, container, savedInstanceState)
    }

    open fun showRvEmpty() {
        pageAdapter.setList(emptyList())
        pageAdapter.setEmptyView(CommonEmptyView(requireContext()))
    }

    fun updateDataList(list: List<Any>?, isLoadMore: Boolean) {
        if (isLoadMore) {
            if (list.isNullOrEmpty()) {
                pageAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                pageAdapter.addData(list)
                pageAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            if (list.isNullOrEmpty()) {
                showRvEmpty()
            } else {
                pageAdapter.setList(list)
                pageAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
