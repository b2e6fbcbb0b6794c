/*
 * Shows a brand list next to the series sections of the selected brand, inside a pull-to-refresh
 * scroll view. The first visible moment triggers loadBrands. The brands flow fills the brand list;
 * when no stored brand filter matches, it also shows the first brand's bundled sections and header
 * image. Picking a brand stores its id as the view model's filter and requests its series, and the
 * series flow then replaces the sections and header. Page load states end refreshing and show the
 * error or empty views. The activity-scoped HomeIndexViewModel receives the scrolled-past-header
 * flag and triggers a scroll to the series top when the SALE tab is selected.
 */
package cool.dingstock.shoes.ui.series.list

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.appbase.entity.bean.shoes.BrandBean
import cool.dingstock.appbase.entity.bean.shoes.Section
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.util.isLightMode
import cool.dalrora.appbase.viewmodel.EIndexTab
import cool.dingstock.appbase.viewmodel.HomeIndexViewModel
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.shoes.R
import cool.dingstock.shoes.databinding.FragmentSeriesListBinding
import cool.dingstock.shoes.item.BrandItemBinder
import cool.dingstock.shoes.item.SeriesSectionItemBinder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

class SeriesListFragment : VmBindingLazyFragment<SeriesListViewModel, FragmentSeriesListBinding>() {

    /**
     * The binder is inverted when the context is in light mode, and a click passes the adapter
     * position on to selectedBrand.
     */
    private val brandItem: BrandItemBinder by lazy {
        BrandItemBinder().also {
            it.inverted = context?.isLightMode() == true
            it.setOnItemClick { _, _, position ->
                selectedBrand(position)
            }
        }
    }

    private val brandAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(BrandBean::class.java, brandItem)
        }
    }

    private val seriesSectionItem: SeriesSectionItemBinder by lazy {
        SeriesSectionItemBinder()
    }

    private val seriesSectionAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(Section::class.java, seriesSectionItem)
        }
    }

    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity shares
     * this instance.
     */
    private val homeIndexViewModel: HomeIndexViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeIndexViewModel::class.java)
    }

    /**
     * Marks only the clicked brand as selected, records the click, and stores the brand id as the
     * filter so a later brand reload reselects it. It then requests that brand's series, which
     * arrive through the series flow. The position must index a BrandBean in the adapter data for
     * the cast to succeed.
     */
    private fun selectedBrand(position: Int) {
        brandAdapter.data.forEachIndexed { index, item ->
            if (item is BrandBean) {
                item.isSelected = index == position
            }
        }
        val bean = brandAdapter.data[position] as BrandBean
        AnalyticsTracker.trackEvent("ShoeseStoreP_click_Brand", "name", bean.name)
        viewModel.brandFilter = bean.id
        viewModel.getSeries(bean.id ?: "")
        // Rebinds every row because the previously selected brand could be anywhere in the list.
        brandAdapter.notifyItemRangeChanged(0, brandAdapter.data.size)
    }

    /**
     * Clears the sections and installs a full-size empty view, and does nothing while the fragment
     * has no context.
     */
    private fun showRvEmpty() {
        context?.let { ctx ->
            seriesSectionAdapter.setList(listOf())
            CommonEmptyView(ctx).let {
                it.mRootView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                seriesSectionAdapter.setEmptyView(it)
            }
        }
    }

    override fun initListeners() {
        // Retrying from the error view reloads brands behind a loading view.
        setOnErrorViewClick {
            showLoadingView()
            viewModel.getBrands()
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.getBrands()
        }
    }

    override fun initVariables(
        view: View?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        showLoadingView()
        // 顶部占位
        (viewBinding.refreshLayout.layoutParams as ConstraintLayout.LayoutParams).also{
            // Reserves 54 dp plus the status bar height above the refresh layout; the layout
            // params must be reassigned for the new margin to apply.
            it.topMargin =
                SizeUtils.dpToPx(54f) +
                    SizeUtils.getStatusBarHeight(requireContext())
            viewBinding.refreshLayout.layoutParams = it
        }
        viewBinding.brandRv.adapter = brandAdapter
        viewBinding.brandRv.layoutManager = LinearLayoutManager(viewBinding.brandRv.context)
        viewBinding.brandRv.addItemDecoration(BrandDecoration(color = getCompatColor(R.color.white)))

        viewBinding.sectionRv.adapter = seriesSectionAdapter
        viewBinding.sectionRv.layoutManager = LinearLayoutManager(viewBinding.sectionRv.context)
        initScroll()
        // Collects only while resumed, and the null filter means the !! below only ever sees
        // non-null values.
        lifecycleScope.launchWhenResumed {
            viewModel.brands.filter { it != null }.collect {
                hideLoadingView()
                if (it!!.brands.isNotEmpty()) {
                    var noMatch = true
                    // When the stored filter matches a brand id, that brand is selected and its
                    // series is requested, and noMatch stays false so the bundled seriesInfo is
                    // not shown. When the filter is null, the brand list is set in the noMatch
                    // branch instead.
                    if (viewModel.brandFilter != null) {
                        it.brands.forEach { brand ->
                            if (brand.id == viewModel.brandFilter) {
                                noMatch = false
                                brand.isSelected = true
                                viewModel.getSeries(brand.id ?: "")
                            }
                        }
                        brandAdapter.setList(it.brands)
                    }
                    if (noMatch) {
                        // Shows the empty view when there are no sections or every section has no
                        // series. The filtered, possibly empty, sections are still set below.
                        if (it.seriesInfo.sections.isEmpty() || it.brands.isEmpty() || it.seriesInfo.sections.all { section -> section.series.isEmpty() }) {
                            showRvEmpty()
                        }
                        // Defaults the selection to the first brand without changing brandFilter.
                        it.brands[0].isSelected = true
                        brandAdapter.setList(it.brands)
                        seriesSectionAdapter.setList(it.seriesInfo.sections.filter {
                            it.series.isNotEmpty()
                        })
                        viewBinding.brandHeader.loadUrlTransformed(url = it.seriesInfo.header.imageUrl)
                    }
                } else {
                    // With no brands, this clears the brand list.
                    brandAdapter.setList(it.brands)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.series.filter { it != null }.collect {
                viewBinding.brandHeader.loadUrlTransformed(url = it!!.header.imageUrl)
                // Drops sections without series, matching the brand branch.
                seriesSectionAdapter.setList(it.sections.filter {
                    it.series.isNotEmpty()
                })
            }
        }
        viewModel.pageLoadState.observe(viewLifecycleOwner){
            // Only refresh states stop the pull-to-refresh animation. Failure shows the error view
            // only on refresh, while Empty always shows the empty list view.
            when (it) {
                is PageLoadState.Failure -> {
                    if (it.refresh){
                        showErrorView(it.message)
                        viewBinding.refreshLayout.finishRefresh()
                    }
                }
                is PageLoadState.Success -> {
                    if (it.refresh){
                        viewBinding.refreshLayout.finishRefresh()
                    }
                }
                is PageLoadState.Empty -> {
                    if (it.refresh){
                        viewBinding.refreshLayout.finishRefresh()
                    }
                    showRvEmpty()
                }
                else -> {}
            }
        }

        // 监听当前tab变化
        homeIndexViewModel.selectedTab.observe(viewLifecycleOwner) {
            // Skips the scroll unless this fragment is currently visible.
            if (it == EIndexTab.SALE && isVisibleToUser()) {
                tryToScrollToTop()
            }
        }
    }

    /**
     * Defers the first brand load until the fragment is first shown.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        viewModel.getBrands()
    }

    private fun initScroll() {
        // Reports the header as scrolled past once scrollY exceeds the header's measured height
        // plus 124.pxToDp().
        viewBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            homeIndexViewModel.setScrolledPastHeader(scrollY > viewBinding.brandHeader.measuredHeight + 124.pxToDp().toInt())
        }
    }

    private fun tryToScrollToTop() {
        // Brings layerSeriesTop to the top of the scroll view with no extra offset.
        viewBinding.scrollView.scrollToChildWithOffset(viewBinding.layerSeriesTop, 0)
    }

}
