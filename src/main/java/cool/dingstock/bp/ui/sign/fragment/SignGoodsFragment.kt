/*
 * Shows a paged list of sign-up goods for the category passed in the arguments and lets the user
 * sign up for an item. initVariables reads that category, hands it to the view model and sets up
 * the list and the observers. onResume then calls fetchData. Full-list results replace the adapter
 * contents, load-more results append or end paging, and count results go to refreshNumber. A sign
 * result or an ending countdown fetches again without the loading view.
 */
package cool.dingstock.bp.ui.sign.fragment

import cool.dingstock.bp.databinding.SignGoodItemLayoutBinding
import cool.dingstock.bp.ui.index.itemView.SignCountdownSubscriber
import cool.dingstock.appbase.router.DcRouter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dingstock.appbase.entity.bean.home.bp.SignGoodEntity
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.bp.databinding.FragmentSignGoodsBinding
import cool.dingstock.bp.ui.index.itemView.SignGoodsItemBinder
import app.timer.SubscriberTimer

class SignGoodsFragment : VmBindingLazyFragment<SignGoodsFragmentViewModel, FragmentSignGoodsBinding>() {
    /**
     * Set after the first onResume, so only the first fetch shows the loading view.
     */
    private var isInitFinish = false
    /**
     * Holds the category from the arguments. A missing argument becomes the text "null", because
     * toString on a null String? gives "null".
     */
    private var fragmentState: String = ""
    private val mAdapter: LoadMoreBinderAdapter by lazy { LoadMoreBinderAdapter() }
    private val itemBinder: SignGoodsItemBinder by lazy { SignGoodsItemBinder() }
    /**
     * Receives the first two entries of the count list.
     */
    var refreshNumber: ((String, String) -> Unit)? = null

    private fun completeLoadMore() {
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun finishLoadMore() {
        mAdapter.loadMoreModule.loadMoreComplete()
        // Marks that no further pages exist, so the load-more listener stops firing.
        mAdapter.loadMoreModule.loadMoreEnd(false)
    }

    private fun finishRequest() {
        this.hideLoadingView()
        this.viewBinding.refreshLayout.finishRefresh()
    }

    private fun initLoadMoreModule() {
        val loadMore = mAdapter.loadMoreModule
        loadMore.isAutoLoadMore = true
        loadMore.isEnableLoadMoreIfNotFullPage = true
        // Asks for the next page once the list scrolls within five items of its end.
        loadMore.preLoadNumber = 5
        loadMore.setOnLoadMoreListener {
            viewModel.loadMoreList()
        }
    }

    private fun initRv() {
        // Only the "underway" category gets a timer, so only its items can count down and fire
        // onCountdownEnd.
        if (fragmentState == "underway"){
            val mTimer = SubscriberTimer<SignGoodItemLayoutBinding, SignCountdownSubscriber>(requireContext())
            itemBinder.attachTimer(mTimer)

        }
        itemBinder.status = viewModel.category
        itemBinder.actionListener = (object : SignGoodsItemBinder.ActionListener {
            override fun onSignGoodClick(id: String, link: String, name: String) {
                AnalyticsTracker.trackEvent(
                    "BpSecKill_click_Drawcard",
                    "title", name
                )
                // Stop here when the user is asked to log in first
                val currentActivity = activity
                if (currentActivity != null && !DcAccountManager.requireLogin(currentActivity)) {
                    return
                }
                val userId = DcAccountManager.getCurrentUser()?.id
                // The sign request is sent only when a user id exists, but the link is opened in
                // either case.
                if (userId != null) {
                    viewModel.johnSign(id, userId)
                }
                DcRouter(link).navigate()
            }

            override fun onCountdownEnd() {
                refreshPage(false)
            }
        })
        mAdapter.addItemBinder(SignGoodEntity::class.java, itemBinder)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = mAdapter
        initLoadMoreModule()
    }

    private fun syncData() {
        // Every sign result reloads the whole page silently, so the list reflects the new sign
        // state.
        viewModel.signResult.observe(this) {
            refreshPage(false)
        }

        // Replaces the adapter contents directly rather than going through updatePageData.
        viewModel.goodsList.observe(this) {
            finishRequest()
            mAdapter.setList(it)
        }
        viewModel.countList.observe(this) {
            // Null or empty lists are ignored. Otherwise entries 0 and 1 become the callback's two
            // arguments.
            if (!it.isNullOrEmpty()) {
                refreshNumber?.invoke(it[0], it[1])
            }
        }

        viewModel.moreGoodsList.observe(this) {
            finishRequest()
            updatePageData(it, true)
        }
    }

    /**
     * With isLoadMore true, an empty page ends paging and a non-empty page is appended. With it
     * false, an empty result keeps the current list, while a non-empty one replaces it and turns
     * load-more back on.
     */
    private fun updatePageData(it: List<SignGoodEntity>?, isLoadMore: Boolean) {
        if (isLoadMore) {
            if (it.isNullOrEmpty()) {
                finishLoadMore()
            } else {
                mAdapter.addData(it)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            if (it.isNullOrEmpty()) return
            mAdapter.setList(it)
            completeLoadMore()
        }
    }

    override fun initListeners() {}

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        fragmentState = arguments?.getString(KEY_ID).toString()
        viewModel.category = fragmentState
        initRv()
        syncData()
        viewBinding.refreshLayout.setOnRefreshListener {
            refreshPage(false)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared timer so countdowns end with the fragment.
        itemBinder.stopTimer()
    }


    override fun onResume() {
        super.onResume()
        // The first resume calls refreshPage(true) and shows the loading view. Later resumes call
        // refreshPage(false) and refresh silently.
        refreshPage(!isInitFinish)
        if (!isInitFinish)
            isInitFinish = true
    }

    /**
     * 替换默认的空白页
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // Uses the module's empty layout from the first time the fragment becomes visible.
        mAdapter.setEmptyView(cool.dingstock.bp.R.layout.common_empty_layout)
    }

    /**
     * Defaults to true, so reload shows the loading view while callbacks pass false.
     */
    fun refreshPage(isFirst: Boolean = true) {
        if (isFirst) {
            this.showLoadingView()
        }
        viewModel.fetchData()
    }

    override fun reload() {
        super.reload()
        refreshPage()
    }

    companion object {
        const val KEY_ID = "sign_goods_key"

        /**
         * A null args is stored as is and later read back as the text "null".
         */
        fun newInstance(args: String?): SignGoodsFragment {
            val fragment = SignGoodsFragment()
            val bundle = Bundle()
            bundle.putString(KEY_ID, args)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Has the same effect as assigning refreshNumber directly.
     */
    fun setTipsNumber(refreshNumber: (String, String) -> Unit) {
        this.refreshNumber = refreshNumber
    }
}
