/*
 * One monitor category: its logo, name and description, the pictures of its newest feeds, and the
 * feeds themselves page by page. The category comes from the link's "categoryId" parameter. The
 * order button subscribes the category, the cancel button drops it, and the manage button opens the
 * push settings dialog for it; the buttons follow the subscription the server last reported. A tap
 * on a feed opens its link, a pull loads the page again.
 */
package cool.dingstock.monitor.ui.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dalrora.monitor.databinding.ActivityCategoryDetailBinding
import cool.dalrora.monitor.dialog.PushManagerDialog
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.UrlRouter
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter
import cool.dingstock.monitor.adapter.item.MonitorProductItem

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/categoryDetail"])
class CategoryDetailActivity : VMBindingActivity<MonitorCategoryDetailVM, ActivityCategoryDetailBinding>() {

    private val feedAdapter = RecyclerAdapter<MonitorProductItem>()

    /**
     * Read on first use by the imageUrls observer; the order of this list is the order in which
     * the urls fill the slots.
     */
    private val feedImages: List<ShapeableImageView> by lazy {
        viewBinding.run { listOf(iv0, iv1, iv2, iv3, iv4, iv5) }
    }

    override fun initBundleData() {
        // Without the parameter the id is empty, and every request and dialog of this screen uses
        // that empty id.
        viewModel.categoryId = intent.data?.getQueryParameter("categoryId") ?: ""
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        viewBinding.rv.adapter = feedAdapter
        // The next page arrives through moreFeeds, not through this listener.
        feedAdapter.setOnLoadMoreListener { viewModel.loadMore() }
        feedAdapter.setOnItemClickListener { item, _, _ ->
            UrlRouter.open(item.bean?.link)
        }
        // A pull fetches the page again; the category observer ends the refresh animation.
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.fetchPage() }
        // The loading view stays until the first category reply arrives.
        showLoadingView()
        viewModel.fetchPage()
    }

    override fun initListeners() {
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvOrder.setOnClickListener {
            viewModel.orderCategory(viewModel.categoryId, true)
        }
        // The cancel background and its icon both unsubscribe, so a tap on either part works; the
        // manage pair below does the same for the dialog.
        viewBinding.viewCancelBg.setOnClickListener {
            viewModel.orderCategory(viewModel.categoryId, false)
        }
        viewBinding.ivCancel.setOnClickListener {
            viewModel.orderCategory(viewModel.categoryId, false)
        }
        viewBinding.viewManagerBg.setOnClickListener { showPushManagerDialog() }
        viewBinding.tvManager.setOnClickListener { showPushManagerDialog() }
    }

    private fun showPushManagerDialog() {
        PushManagerDialog().apply {
            categoryId = viewModel.categoryId
        }.show(supportFragmentManager, "PushManagerDialog")
    }

    private fun showSubscribed(subscribed: Boolean) {
        // The order button and the cancel and manage pairs are never visible together; e.g.
        // subscribed true hides tvOrder and shows the other four.
        val whenSubscribed = if (subscribed) View.VISIBLE else View.GONE
        viewBinding.tvOrder.visibility = if (subscribed) View.GONE else View.VISIBLE
        viewBinding.viewCancelBg.visibility = whenSubscribed
        viewBinding.ivCancel.visibility = whenSubscribed
        viewBinding.viewManagerBg.visibility = whenSubscribed
        viewBinding.tvManager.visibility = whenSubscribed
    }

    private fun rowsOf(list: List<MonitorProductBean>) = list.map { MonitorProductItem(it) }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.category.observe(this) {
            hideLoadingView()
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.tvCategoryName.text = it.name
            viewBinding.tvCategoryDesc.text = it.desc
            viewBinding.ivCategoryLogo.load(it.iconUrl)
            viewBinding.ivBg.load(it.imageUrl)
            // A null subscribed counts as not subscribed.
            showSubscribed(it.subscribed == true)
        }
        viewModel.feeds.observe(this) {
            // A first page replaces all rows, and enableLoadMore re-arms paging that an earlier
            // loadMoreEnd had stopped.
            feedAdapter.clear()
            feedAdapter.addAll(rowsOf(it))
            feedAdapter.enableLoadMore()
            // without a cursor there is no next page to ask for
            if (viewModel.nextKey == null) feedAdapter.loadMoreEnd()
            // The empty view follows only the first page, not later ones.
            viewBinding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.moreFeeds.observe(this) {
            // An empty further page ends paging even if the view model still holds a cursor.
            if (it.isEmpty()) {
                feedAdapter.loadMoreEnd()
            } else {
                feedAdapter.addAll(rowsOf(it))
                // With a cursor left, the adapter is told this page is done so scrolling can ask
                // again; without one, paging stops.
                if (viewModel.nextKey == null) feedAdapter.loadMoreEnd() else feedAdapter.loadMoreComplete()
            }
        }
        viewModel.imageUrls.observe(this) { urls ->
            feedImages.forEachIndexed { index, view ->
                val url = urls.getOrNull(index)
                view.visibility = if (url == null) View.GONE else View.VISIBLE
                view.load(url)
            }
        }
        // The buttons also follow this state, apart from what the category reply carries.
        viewModel.subscribeState.observe(this) {
            showSubscribed(it)
        }
    }

    override fun moduleTag(): String = "MONITOR"
}
