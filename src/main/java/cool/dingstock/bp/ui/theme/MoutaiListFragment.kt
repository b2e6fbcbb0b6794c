/*
 * Shows one category of MoutaiBean items in a paged RecyclerView, driven by a fragment-scoped
 * MoutaiListViewModel and a MoutaiAreaViewModel shared with the activity. The list view model's
 * LiveData feed the adapter: first-page items replace the list, next-page items are appended, and
 * load states switch the load-more footer and the empty view. The shared view model's errorMessage
 * and forceRefresh flows let the enclosing screen make this tab reload. EventBus login and
 * monitor-state events either refresh the page or patch subscription flags in place. initVariables
 * sets the keyword and registers for events, and onDestroy unregisters.
 */
package cool.dingstock.bp.ui.theme

import cool.dingstock.appbase.router.DcRouter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.entity.bean.home.bp.MoutaiBean
import cool.dalrora.appbase.entity.event.account.EventUserLogin
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.FragmentMoutaiListBinding
import cool.dingstock.bp.ui.item.MoutaiItemBinder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteBuilder

class MoutaiListFragment : VmBindingLazyFragment<MoutaiListViewModel, FragmentMoutaiListBinding>() {

    /**
     * Scoped to the activity, so every list fragment in it sees the same flows, and requests must
     * say which tab they target.
     */
    private val areaViewModel: MoutaiAreaViewModel by activityViewModels()

    /**
     * Built on first adapter access, so the monitor menu id is whatever homeData holds at that
     * moment, or null if it is not loaded yet. Clicks branch on buttonAction: "link" opens shopUrl
     * through the router, and "resolve" hands linkUrl to the view model. Any other action, or a
     * null or empty URL, does nothing beyond the analytics event.
     */
    private val moutaiBinder: MoutaiItemBinder by lazy {
        MoutaiItemBinder(areaViewModel.homeData.value?.headerInfo?.monitorMenuId) {
            this@MoutaiListFragment.viewModel.parseLink(it)
        }.apply {
            setOnItemClick { adapter, view, position ->
                when (val item = adapter.data[position]) {
                    is MoutaiBean -> {
                        when (item.buttonAction) {
                            "link" -> {
                                AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_Appointment")
                                item.shopUrl?.let { shopUrl ->
                                    if (shopUrl.isNotEmpty()) {
                                        RouteBuilder(context, shopUrl).start()
                                    }
                                }
                            }

                            "resolve" -> {
                                AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_Buy")
                                item.linkUrl?.let { linkUrl ->
                                    if (linkUrl.isNotEmpty()) {
                                        this@MoutaiListFragment.viewModel.parseLink(linkUrl)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scrolling to the footer calls loadData, and its results reach the list only through the
     * nextPageItems observer in initVariables.
     */
    private val moutaiAdapter: DcBaseBinderAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(MoutaiBean::class.java, moutaiBinder)
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                this@MoutaiListFragment.viewModel.loadData()
            }
        }
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing category falls back to "all". The errorMessage collector below compares
            // incoming values against this keyword.
            val category = it.getString(CATEGORY, "all")
            this.viewModel.keyword = category
        }
        viewBinding.moutaiRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = moutaiAdapter
        }
        viewModel.firstPageEvent.observe(viewLifecycleOwner) { items ->
            updateData(items)
        }
        viewModel.nextPageEvent.observe(viewLifecycleOwner) { items ->
            loadMoreData(items)
        }
        viewModel.emptyEvent.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                this@MoutaiListFragment.endLoadMore()
            }
        }
        // The refresh flag separates first-page states, which act on the whole list, from
        // load-more states, which only settle the footer.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PageLoadState.Loading -> {
                    if (state.refresh) {
                        // errorMessage holds its value, so an equal value would not be emitted
                        // again. Resetting it to null lets a later request with the same keyword
                        // reach the collector again.
                        areaViewModel.errorMessage.value = null
                        showErrorView(state.message)
                    }
                    else {
                        finishLoadMore()
                    }
                }

                is PageLoadState.Failure -> {

                    if (state.refresh) {
                        areaViewModel.errorMessage.value = null
                    }

                }

                is PageLoadState.Empty -> {
                    if (state.refresh) {
                        areaViewModel.errorMessage.value = null
                        showRvEmpty()
                    }
                    else {
                        finishLoadMore()
                    }
                }

                else -> {}
            }
        }
        viewModel.detailEvent.observe(viewLifecycleOwner) { entity ->
            DcRouter(HomeConstant.Uri.BP_GOODS_DETAIL).putExtra("GOOD_DETAIL", entity).start()
        }
        // Collected only while resumed, so a request is acted on while this tab is on screen. Only
        // the tab whose keyword equals the value reloads: a value of "all" refreshes just the
        // "all" tab.
        lifecycleScope.launchWhenResumed {
            areaViewModel.errorMessage
                .filter { it!= null }
                .collectLatest {
                    if (it== viewModel.keyword) {
                        this@MoutaiListFragment.viewModel.refresh()
                    }
                }
        }
        lifecycleScope.launch {
            // The filter drops nulls, so the value reaching it!! is never null. When products were
            // passed through newInstance, the first emission shows them as the first page instead
            // of loading. Clearing arguments makes every later emission take the refresh branch.
            areaViewModel.forceRefresh
                .filter { it != null }
                .collectLatest {
                    // Products handed over in the arguments are shown once instead of loading the first page
                    val products = arguments?.getParcelableArrayList<MoutaiBean>(PRODUCTS)
                    if (products != null) {
                        // Bundle.getLong returns 0 when NEXT_KEY was never put, for example when
                        // newInstance received a null nextPage.
                        viewModel.nextKey = arguments?.getLong(NEXT_KEY)
                        viewModel.firstPage = false
                        viewModel.firstPageEvent.postValue(products)
                        // On a refresh this state only clears errorMessage in the loadState
                        // observer, so no error or empty view appears.
                        viewModel.loadState.postValue(PageLoadState.Failure("加载成功", viewModel.firstPage))
                        arguments = null
                    } else {
                        viewModel.filterEnabled = it!!
                        viewModel.refresh()
                    }
                }
        }

        EventBus.getDefault().register(this)
    }

    /**
     * The footer is always completed first. An empty page only completes it and does not call
     * loadMoreEnd, so the footer stays able to request again.
     */
    private fun loadMoreData(items: List<MoutaiBean>) {
        moutaiAdapter.loadMoreModule.loadMoreComplete()
        if (items.isEmpty()) {
            this@MoutaiListFragment.endLoadMore()
            return
        }
        moutaiAdapter.addData(moutaiAdapter.data.size, items)
    }

    /**
     * An empty first page leaves the current rows in place. Showing the empty view is left to the
     * Empty load state.
     */
    private fun updateData(items: List<MoutaiBean>) {
        if (items.isEmpty()) {
            return
        }
        moutaiAdapter.setList(items)
        moutaiAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun showRvEmpty() {
        moutaiAdapter.setList(arrayListOf())
        moutaiAdapter.setEmptyView(R.layout.common_empty_layout)
    }

    override fun initListeners() {
        setOnErrorViewClick {
            // Refreshes only when requireLogin returns true.
            if (DcAccountManager.requireLogin(requireContext())) {
                refresh()
            }
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // Copies the current forceRefresh value, or false while it is still null, so the first
        // load uses the filter setting.
        viewModel.filterEnabled = areaViewModel.forceRefresh.value ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: EventUserLogin) {
        // Waits 500 ms after login before hiding the error view and reloading.
        viewBinding.moutaiRv.postDelayed({
            refresh()
        }, 500)
    }

    private fun refresh() {
        hideErrorView()
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun finishLoadMore() {
        moutaiAdapter.loadMoreModule.apply {
            loadMoreComplete()
            // Passing false to loadMoreEnd keeps the end footer visible instead of removing it.
            loadMoreEnd(false)
        }
    }

    /**
     * Unlike finishLoadMore, this leaves load-more active.
     */
    private fun endLoadMore() {
        moutaiAdapter.loadMoreModule.apply {
            loadMoreComplete()
        }
    }

    companion object {
        private const val CATEGORY: String = "category"
        private const val NEXT_KEY: String = "nextKey"
        private const val PRODUCTS: String = "products"
        /**
         * products and nextPage are optional, and a null one is left out of the bundle. The
         * forceRefresh handler then takes the refresh path.
         */
        fun newInstance(
            category: String?,
            products: ArrayList<MoutaiBean>?,
            nextPage: Long?
        ): MoutaiListFragment {
            val fragment = MoutaiListFragment()
            val args = Bundle()
            args.putString(CATEGORY, category)
            products?.let {
                args.putParcelableArrayList(PRODUCTS, it)
            }
            nextPage?.let {
                args.putLong(NEXT_KEY, it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSubscribed(event: EventChangeMonitorState) {
        // Every row whose channel id matches the event is updated and redrawn on its own, so
        // duplicates of a channel all change together.
        moutaiAdapter.data.forEachIndexed { index, it ->
            (it as? MoutaiBean)?.let { moutaiItem ->
                if (moutaiItem.channelMap?.id == event.channelId) {
                    moutaiItem.subscribed = event.state
                    moutaiAdapter.notifyItemChangedAt(index)
                }
            }
        }
    }

}
