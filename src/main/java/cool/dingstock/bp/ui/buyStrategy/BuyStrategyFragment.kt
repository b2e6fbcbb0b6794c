/*
 * Shows one paged list of strategy entries, with the type taken from the fragment arguments. The
 * view model is asked for the first page on refresh, on reload and on every resume, and for later
 * pages through fetchMoreData. Its two LiveData streams feed the inherited page adapter, which
 * either replaces or appends rows. Tapping an entry logs an analytics event and opens a dialog set
 * up with the entry's two ids.
 */
package cool.dingstock.bp.ui.buyStrategy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import cool.dingstock.appbase.entity.bean.home.bp.BuyStrategyEntity
import cool.dingstock.appbase.list.fragment.AbsListFragment
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.FragmentBuyStrategyBinding
import cool.dingstock.bp.ui.dialog.BpBuyStrategyDialog
import cool.dingstock.bp.ui.item.BuyStrategyItemBinder

import analytics.AnalyticsTracker

class BuyStrategyFragment :
    AbsListFragment<BuyStrategyVm, FragmentBuyStrategyBinding>() {

    companion object {
        const val KEY_ID = "buy_strategy_key"

        /**
         * Stores the type under KEY_ID, and initVariables reads it back from there.
         */
        fun newInstance(type: String?): BuyStrategyFragment {
            val fragment = BuyStrategyFragment()
            val bundle = Bundle()
            bundle.putString(KEY_ID, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set once in initVariables and passed with every load, so each request is for this tab's
     * type.
     */
    private var fragmentType = ""

    /**
     * Built on first use, in initView. The callback casts context to AppCompatActivity, so the
     * dialog is shown from the host activity's fragment manager.
     */
    private val itemBinder by lazy {
        BuyStrategyItemBinder { monitorId, moutaiChannelId ->
            AnalyticsTracker.onEvent("BpSecKill_MOUTAI_Instructions", "source", "攻略列表")
            BpBuyStrategyDialog().also {
                it.channelId = monitorId
                it.moutaiChannelId = moutaiChannelId
                it.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "BpBuyStrategyDialog"
                )
            }
        }
    }

    override fun setUpAdapter() {
    }

    override fun initListeners() {
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Calling toString on a missing argument gives the text "null", and that text is then sent
        // as the type.
        fragmentType = arguments?.getString(KEY_ID).toString()
        // Binder registration and the LiveData observers are set up before the base class runs its
        // own setup.
        initView()
        syncUI()
        super.initVariables(rootView, container, savedInstanceState)
    }

    private fun initView() {
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadFirstPageData(fragmentType)
        }
        pageAdapter.addItemBinder(BuyStrategyEntity::class.java, itemBinder)
        viewBinding.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = pageAdapter
        }
    }

    private fun syncUI() {
        with(viewModel) {
            // A first page ends both the loading view and any pull-to-refresh, then replaces the
            // list because the flag is false.
            firstPageData.observe(this@BuyStrategyFragment) { data ->
                hideLoadingView()
                viewBinding.refreshLayout.finishRefresh()
                updateDataList(data, false)
            }

            // Later pages are appended to the list, which is why the flag is true.
            moreData.observe(this@BuyStrategyFragment) { data ->
                updateDataList(data, true)
            }
        }
    }

    /**
     * The first page is reloaded on every resume, so the list is fetched again each time the
     * screen returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadFirstPageData(fragmentType)
    }

    /**
     * The loading view is shown only on first visibility. The empty layout is attached at the same
     * point, before any data arrives.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        showLoadingView()
        pageAdapter.setEmptyView(R.layout.common_empty_layout)
    }

    override fun reload() {
        super.reload()
        viewModel.loadFirstPageData(fragmentType)
        // The loading view shown here is hidden again by the firstPageData observer once results
        // come back.
        showLoadingView()
    }

    override fun fetchMoreData() {
        // Only the type is passed, and the results arrive through moreData.
        viewModel.loadMoreData(fragmentType)
    }

}
