/*
 * Shows one market type of a purchase detail page: a wrapping grid of size chips above a list of
 * published entries. The market and sku ids come from the activity-scoped PurchaseDetailViewModel,
 * while the fragment's own view model keeps the type, selected size index, filters and the paged
 * list. onViewCreated sets up both adapters, starts observing, shows loading, refreshes and
 * registers for EventBus, and onDestroyView unregisters. Two loaders split the empty states:
 * pageLoader covers the whole scroll root and follows the size counts, and the base-class loader
 * covers only the entry list.
 */
package com.dalrora.feature.purchase.ui.detail.type

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchaseFragmentLayoutDetailTypeBinding
import com.dalrora.feature.purchase.ui.FilterPop
import com.dalrora.feature.purchase.ui.detail.PurchaseDetailViewModel
import com.dalrora.feature.purchase.utils.WrapContentLinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.XPopup
import cool.dalrora.appbase.entity.bean.purchase.EventPublishPurchaseSuccess
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailItemEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketSkuInfo
import cool.dalrora.appbase.entity.bean.purchase.MarketType
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.core.activity.AbsDcViewModel
import cool.dalrora.core.activity.BaseRefreshFragment
import cool.dalrora.core.loader.Loader
import cool.dalrora.core.location.LocationHelper
import cool.dingstock.core.state.IViewState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PurchaseDetailFragment : BaseRefreshFragment(), IViewState {
    private var _viewBinding: PurchaseFragmentLayoutDetailTypeBinding? = null
    internal val viewModel: PurchaseDetailTypeViewModel by viewModels()
    internal val actViewModel: PurchaseDetailViewModel by activityViewModels()

    /**
     * Non-null accessor that is valid only between onCreateView and the null assignment in
     * onDestroyView; reading it outside that window throws.
     */
    private val viewBinding: PurchaseFragmentLayoutDetailTypeBinding
        get() = _viewBinding!!

    /**
     * Built on first use in onDcCreateView, after the binding exists, and dropped with the view;
     * its empty view hides the whole page instead of just rvList.
     */
    private var _pageLoader: Loader? = null
    private val pageLoader: Loader
        get() = _pageLoader ?: Loader.Builder()
            .withRootView(viewBinding.root)
            .withEmptyView(LayoutInflater.from(requireContext())
                .inflate(R.layout.purchase_view_empty_detail, null, false).apply {
                    // Demand-type pages get demand wording and every other type gets the sale
                    // wording; the same rule is repeated in setupController.
                    findViewById<TextView>(R.id.empty_tv).text =
                        if (viewModel.getType() == MarketType.Demand.type) "暂无求购信息\n点击右上角去发布" else "暂无发售信息\n点击右上角去发布"
                })
            .build().also { _pageLoader = it }

    private val sizeAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter()
    }

    private fun observerDataChange() {
        // Only an activity with a non-empty marketId attaches the observer, so otherwise nothing
        // here moves pageLoader off the loading view.
        actViewModel.marketId?.let {
            if (it.isNullOrEmpty()) return
            viewModel.setSpuId(it)
            // Seeds the page cursor from the sku chosen in the activity before the first refresh.
            viewModel.updatePageCursor(actViewModel.skuId)
            // Bound to viewLifecycleOwner so the observer goes away with the view; a null or empty
            // skuCount list shows the page-level empty view.
            viewModel.detailLiveData.observe(viewLifecycleOwner) {
                sizeAdapter.setList(it.skuCount)
                if (it.skuCount.isNullOrEmpty()) {
                    pageLoader.showEmptyView()
                } else {
                    pageLoader.showContent()
                }
            }
        }
    }

    private fun onDcCreateView() {
        // Adapters are wired before observing and refreshing, so the first delivered data already
        // has somewhere to go.
        decodeBundleData()
        setupListAdapter()
        observerDataChange()
        viewBinding.layerFilter.setOnShakeProofClickListener {
            showPopWindow()
        }
        pageLoader.showLoadingView()
        viewModel.refresh()
    }

    private fun setupListAdapter() {
        listAdapter.addItemBinder(
            MarketDetailItemEntity::class.java,
            ItemViewPublishInfo(onDelete = { entity, pos ->
                lifecycleScope.launch {
                    // On failure the error is logged and a toast shown, and the list is left as
                    // is.
                    viewModel.isEntityOpenCollected(entity, pos)
                        .catch {
                            Log.e("delete", it.localizedMessage)
                            showToastShort("删除失败")
                        }.collect {
                            showToastShort("删除成功")
                            // Removes the row that currently holds that item, then reloads
                            // both view models so counts and the list catch up with the server.
                            val index = listAdapter.data.indexOf(entity)
                            if (index >= 0) {
                                listAdapter.data.removeAt(index)
                                listAdapter.notifyItemRemoved(index)
                            }
                            if (listAdapter.data.isNullOrEmpty()) {
                                loader?.showEmptyView()
                            }
                            actViewModel.refresh()
                            viewModel.refresh()
                        }
                }
            }), null
        )
        viewBinding.rvList.adapter = listAdapter
        viewBinding.rvList.layoutManager = WrapContentLinearLayoutManager(requireContext())
        sizeAdapter.addItemBinder(MarketSkuInfo::class.java, PurchaseDetailSizeInfoBinder(), null)
        sizeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Tapping the chip that is already selected does nothing. For example, with
                // skuIndex 0, tapping 2 clears and redraws chip 0, selects chip 2, stores 2, sets
                // that sku's id and reloads the list through loadMore.
                if (position == viewModel.skuIndex) return
                (adapter.data[viewModel.skuIndex] as MarketSkuInfo).isSelected = false
                adapter.notifyItemChanged(viewModel.skuIndex)
                (adapter.data[position] as MarketSkuInfo).isSelected = true
                viewModel.skuIndex = position
                adapter.notifyItemChanged(position)
                viewModel.setSkuId((adapter.data[position] as MarketSkuInfo).id)
                viewModel.executeLoadMore()
            }
        })

        viewBinding.rvSize.adapter = sizeAdapter
        // Chips wrap onto new rows aligned to the start, and divider_10 spaces them both across
        // and between rows.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        viewBinding.rvSize.layoutManager = flexboxLayoutManager
        val flexboxItemDecoration = FlexboxItemDecoration(viewBinding.rvSize.context)
        flexboxItemDecoration.setDrawable(viewBinding.rvSize.context.getDrawable(R.drawable.divider_10))
        flexboxItemDecoration.setOrientation(FlexboxItemDecoration.BOTH)
        viewBinding.rvSize.addItemDecoration(flexboxItemDecoration)
    }

    fun decodeBundleData() {
        // With no "type" argument the view model's type is left unchanged.
        arguments?.getParcelable<MarketType>("type")?.type?.let {
            viewModel.setType(it)
        }
    }

    /**
     * Builds the base-class loader over rvList only, which is what showListEmpty and the delete
     * path switch to empty.
     */
    override fun setupController(): Loader {
        return Loader.Builder()
            .withRootView(viewBinding.rvList)
            .withEmptyView(
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.purchase_view_empty_detail, null, false).apply {
                        findViewById<TextView>(R.id.empty_tv).text =
                            if (viewModel.getType() == MarketType.Demand.type) "暂无求购信息\n点击右上角去发布" else "暂无发售信息\n点击右上角去发布"
                    }).build()
    }

    override fun showListEmpty() {
        loader?.showEmptyView()
    }

    override fun setupViewModel(): AbsDcViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = PurchaseFragmentLayoutDetailTypeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with registering in onViewCreated, so each view registers once.
        EventBus.getDefault().unregister(this)
        _pageLoader = null
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDcCreateView()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun publishSuccess(eventBus: EventPublishPurchaseSuccess) {
        viewModel.refresh()
    }

    private fun showPopWindow() {
        // The filter popup opens only after the location permission check passes.
        LocationHelper().checkPermissionThen(requireContext()) {
            val argument = viewModel.fetchWrapData

            val pop = FilterPop(requireContext(), argument)
            // The selected type, location and price range go to the view model, and the list is
            // reloaded through loadMore.
            pop.onFilter = { type, location, price1, price2 ->
                viewModel.applyPriceFilter(type, location, price1, price2)
                viewModel.executeLoadMore()
            }
            XPopup.Builder(requireActivity())
                .asCustom(pop)
                .show()
        }
    }

    companion object {
        /**
         * Stores the type under the "type" key that decodeBundleData reads back.
         */
        fun newInstance(type: MarketType): PurchaseDetailFragment {
            val args = Bundle()
            args.putParcelable("type", type)
            val fragment = PurchaseDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
