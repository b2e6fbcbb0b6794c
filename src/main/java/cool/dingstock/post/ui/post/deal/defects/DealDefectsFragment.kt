/*
 * The deals of a product with flaws (a tab of the deal page): the deal posts whose condition is
 * "瑕疵", paged. The product comes in the arguments (KEY_PRODUCT_ID); the size filter from the page.
 */
package cool.dingstock.post.ui.post.deal.defects

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dalrora.appbase.entity.bean.calendar.DealPostItemEntity
import cool.dalrora.post.ui.post.deal.defects.DealDefectsFragmentVM
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.post.databinding.FragmentDealDefectsBinding
import cool.dingstock.post.ui.post.deal.defects.item.DealDefectsItemBinder

/**
 * The view-model fields are set before loadData, so the first request already carries the product
 * and condition. Later pages come from the adapter's load-more callback.
 */
class DealDefectsFragment : VmBindingLazyFragment<DealDefectsFragmentVM, FragmentDealDefectsBinding>() {

    /**
     * Holds DealPostItemEntity rows drawn by DealDefectsItemBinder; the list starts empty until
     * refreshData arrives.
     */
    val adapter = DcBaseBinderAdapter(arrayListOf())

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // The product id from the arguments, or "" when there are none, goes into the view model's
        // status.
        viewModel.status = arguments?.getString(KEY_PRODUCT_ID) ?: ""
        viewModel.category = QUALITY
        adapter.addItemBinder(DealPostItemEntity::class.java, DealDefectsItemBinder())
        adapter.setEmptyView(CommonEmptyView(requireContext()))
        // Reaching the list end asks the view model for the next page.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMoreData() }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        viewModel.refreshData.observe(viewLifecycleOwner) {
            adapter.setList(it)
            // A fresh result replaces the whole list. A null nextKey ends load-more, otherwise the
            // footer is reset for the next page.
            if (viewModel.nextKey == null) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.moreData.observe(viewLifecycleOwner) {
            adapter.addData(it)
            // A page is appended. An empty page or a null cursor ends load-more, so an empty reply
            // stops further requests even while a cursor remains.
            if (it.isEmpty() || viewModel.nextKey == null) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.loadData()
    }

    /** Shows only the deals of one size ("" for all). */
    fun filterSize(size: String) {
        // The size goes into sortOrder and the list reloads from its first page; "" drops the
        // filter.
        viewModel.sortOrder = size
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
        const val QUALITY = "瑕疵"

        /**
         * Only the product id is passed in; the condition is fixed by QUALITY inside
         * initVariables.
         */
        fun newInstance(productId: String): DealDefectsFragment =
            DealDefectsFragment().apply { arguments = Bundle().apply { putString(KEY_PRODUCT_ID, productId) } }
    }
}
