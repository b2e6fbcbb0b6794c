/*
 * Shows a paged list of posts. On view creation it connects a RecyclerView to a
 * DynamicBinderAdapter and then observes the view model's refresh and load-more results. Refresh
 * and load-more requests launch the view model's refresh2 or loadMore in lifecycleScope, and the
 * view model sends its lists back through SingleLiveEvents. Each page is filtered by postType
 * before it replaces the adapter data on refresh or is appended to it on load more. Subclasses
 * supply the view model, the RecyclerView and the postType.
 */
package cool.dingstock.post.a.abs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.helper.StringSetHolder
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.item.DynamicItemBinder
import kotlinx.coroutines.launch

abstract class AbsPostListFragment : BaseFragment(), IPostFetch {

    abstract var postViewModel: AbsPostViewModel

    abstract var rvPost: RecyclerView?

    abstract var postType: PostItemShowWhere

    var postAdapter: DynamicBinderAdapter? = null
    private var dynamicItemBinder: DynamicItemBinder? = null

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view does. This must
     * run after setupRecyclerView so that postAdapter exists when results arrive.
     */
    open fun observerPostList() {
        postViewModel.refreshResult.observe(viewLifecycleOwner) {
            hideLoadingView()
            // A null or empty refresh result shows the empty view and leaves the adapter contents
            // as they were.
            if (it.isNullOrEmpty()) {
                showEmptyView()
                return@observe
            }

            // 根据内容类型过滤数据
            val filteredData = filterDataByType(it)
            postAdapter?.setList(filteredData)
            postAdapter?.loadMoreModule?.loadMoreComplete()
        }

        postViewModel.loadMoreResult.observe(viewLifecycleOwner) {
            // A null or empty page ends load-more paging instead of completing the current load.
            if (it.isNullOrEmpty()) {
                postAdapter?.loadMoreModule?.loadMoreEnd(true)
                return@observe
            }

            // 根据内容类型过滤数据
            val filteredData = filterDataByType(it)
            // Filtering is done page by page. For example, a page of 10 posts with 2 ids in
            // secondSet appends 8. A page that filters down to nothing still calls
            // loadMoreComplete, not loadMoreEnd.
            postAdapter?.addData(filteredData)
            postAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observerPostList()
    }

    fun setupRecyclerView() {
        // The binder and the adapter are created once per fragment instance and are reused if
        // setupRecyclerView runs again.
        if (dynamicItemBinder == null) {
            dynamicItemBinder = DynamicItemBinder(requireContext())
        }
        if (postAdapter == null) {
            postAdapter = DynamicBinderAdapter()
        }
        postAdapter?.apply {
            addItemBinder(CircleDynamicBean::class.java, dynamicItemBinder!!)
            bindLifecycle(this@AbsPostListFragment.lifecycle)
            loadMoreModule.setOnLoadMoreListener {
                loadMorePost()
            }
        }
        rvPost?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = postAdapter
        }
    }

    override fun loadMorePost() {
        lifecycleScope.launch {
            postViewModel.loadMore()
        }
    }

    override fun refreshPost() {
        lifecycleScope.launch {
            postViewModel.refresh2()
        }
    }

    private fun hideLoadingView() {
    }

    private fun showEmptyView() {
    }

    /**
     * 根据不同列表类型过滤数据
     */
    private fun filterDataByType(dataList: List<CircleDynamicBean>): List<CircleDynamicBean> {
        // Only these five list types drop posts whose id is in StringSetHolder.secondSet. Every
        // other type passes its data through unchanged.
        return when (postType) {
            PostItemShowWhere.HomeRecommend,
            PostItemShowWhere.TalkHomePage,
            PostItemShowWhere.FollowHomePage,
            PostItemShowWhere.Latest,
            PostItemShowWhere.Nearby -> {
                // 这些列表需要过滤掉特定ID的帖子
                dataList.filter { !StringSetHolder.secondSet.contains(it.id) }
            }
            else -> {
                // 默认情况下返回原始数据
                dataList
            }
        }
    }
}
