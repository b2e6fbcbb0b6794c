/*
 * Posts near a place (route /circle/nearbyDetails?latitude=&longitude=&name=): the place's name,
 * then the posts near it, newest first, loading further pages at the end. Without a place the
 * list is empty.
 */
package cool.dingstock.post.ui.post.nearby

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.monitor.Location
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.databinding.ActivityNearbyDetailsBinding
import cool.dingstock.post.item.DynamicItemBinder

/**
 * The place comes from the route's query. Load-more runs only while both a location and a cursor
 * exist.
 */
@RouterUri(scheme = "https", host = "app.shop.example", path = ["/circle/nearbyDetails"])
class NearbyDetailsActivity : VMBindingActivity<NearbyDetailsVM, ActivityNearbyDetailsBinding>() {

    /**
     * Posts are drawn by DynamicItemBinder, in its nearby form.
     */
    val adapter = DynamicBinderAdapter()

    /**
     * The route's place name. When empty, the recommended location's name is shown instead.
     */
    private var placeName: String = ""

    override fun moduleTag(): String = "CIRCLE"

    override fun initBundleData() {
        // Both coordinates must parse as doubles, or no location is set. For example, latitude
        // "31.2" with longitude "abc" leaves the location unset.
        val lat = uri?.getQueryParameter("latitude")?.toDoubleOrNull()
        val lng = uri?.getQueryParameter("longitude")?.toDoubleOrNull()
        if (lat != null && lng != null) viewModel.location = Location(lat, lng)
        // The keyword is read from a "keyword" query parameter, or "" without it.
        viewModel.keyword = uri?.getQueryParameter("keyword") ?: ""
        placeName = uri?.getQueryParameter("name") ?: ""
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.tvTitle.text = "同城"
        viewBinding.tvLocationTitle.text = placeName
        viewBinding.ivBack.setOnClickListener { finish() }
        // The binder and the adapter are both given the Nearby place, so the cards draw in their
        // nearby form.
        adapter.addItemBinder(CircleDynamicBean::class.java, DynamicItemBinder(this).also { it.setShowWhere(PostItemShowWhere.Nearby) })
        adapter.setShowWhere(PostItemShowWhere.Nearby)
        adapter.bindLifecycle(lifecycle)
        adapter.setEmptyView(CommonEmptyView(this))
        // Without a location or a next cursor, load-more ends instead of requesting.
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (viewModel.location != null && viewModel.nextKey != null) viewModel.loadMore() else adapter.loadMoreModule.loadMoreEnd(true)
        }
        viewBinding.rvLocationPost.layoutManager = LinearLayoutManager(this)
        viewBinding.rvLocationPost.adapter = adapter
        viewBinding.smartRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        // A refresh result stops the pull indicator and replaces the list; null becomes empty. A
        // null cursor ends load-more.
        viewModel.listData.observe(this) {
            viewBinding.smartRefreshLayout.finishRefresh()
            adapter.setList(it ?: emptyList())
            if (viewModel.nextKey == null) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.moreListData.observe(this) {
            // An empty or null page ends load-more without touching the list.
            if (it.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.addData(it)
                if (viewModel.nextKey == null) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.recommendLocation.observe(this) {
            // The title is replaced only when the route gave no name, while the address line
            // always follows the recommendation, "" when null.
            if (placeName.isEmpty()) viewBinding.tvLocationTitle.text = it?.name ?: ""
            viewBinding.tvLocationDesc.text = it?.address ?: ""
        }
        // The first page is loaded through the same path as a pull refresh.
        viewModel.refresh()
    }
}
