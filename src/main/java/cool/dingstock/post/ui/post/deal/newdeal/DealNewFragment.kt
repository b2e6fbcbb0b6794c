/*
 * The brand-new deals of a product (a tab of the deal page): the deal posts whose condition is
 * "全新", paged. The product comes in the arguments (KEY_PRODUCT_ID); the size filter from the page.
 */
package cool.dingstock.post.ui.post.deal.newdeal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dalrora.appbase.entity.bean.calendar.DealPostItemEntity
import cool.dalrora.post.ui.post.deal.newdeal.DealNewFragmentVM
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.post.databinding.FragmentDealNewBinding
import cool.dingstock.post.ui.post.deal.newdeal.item.DealNewItemBinder

/**
 * The view-model fields are set before loadData, so the first request already carries the product
 * and condition. Later pages come from the adapter's load-more callback.
 */
class DealNewFragment : VmBindingLazyFragment<DealNewFragmentVM, FragmentDealNewBinding>() {

    /**
     * Holds DealPostItemEntity rows drawn by DealNewItemBinder; the list starts empty until
     * dealItems arrives.
     */
    val adapter = DcBaseBinderAdapter(arrayListOf())

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // The product id from the arguments goes into the view model's category, and the condition
        // into keyword.
        viewModel.category = arguments?.getString(KEY_PRODUCT_ID) ?: ""
        viewModel.keyword = QUALITY
        adapter.addItemBinder(DealPostItemEntity::class.java, DealNewItemBinder())
        adapter.setEmptyView(CommonEmptyView(requireContext()))
        // Reaching the list end asks the view model for the next page.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMoreData() }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        viewModel.dealItems.observe(viewLifecycleOwner) {
            adapter.setList(it)
            // A fresh result replaces the whole list. A null nextKey ends load-more, otherwise the
            // footer is reset.
            if (viewModel.nextKey == null) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.moreDealItems.observe(viewLifecycleOwner) {
            adapter.addData(it)
            // A page is appended. An empty page or a null cursor ends load-more, so an empty reply
            // stops paging even while a cursor remains.
            if (it.isEmpty() || viewModel.nextKey == null) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.loadData()
    }

    /** Shows only the deals of one size ("" for all). */
    fun filterSize(size: String) {
        // The size goes into sort and the list reloads from its first page; "" drops the filter.
        viewModel.sort = size
        viewModel.loadData()
    }

    override fun initListeners() {}

    /**
     * Retrying after an error reloads from the first page.
     */
    override fun onStatusViewErrorClick() {
        viewModel.loadData()
    }

    companion object {
        const val KEY_PRODUCT_ID = "productId"
        const val QUALITY = "全新"

        /**
         * Only the product id is passed in; the condition is fixed by QUALITY inside
         * initVariables.
         */
        fun newInstance(productId: String): DealNewFragment =
            DealNewFragment().apply { arguments = Bundle().apply { putString(KEY_PRODUCT_ID, productId) } }
    }
}
