/*
 * One feed of community posts (latest, recommended, followed or a talk's), as a list of post cards
 * that loads its next page at the end. Its host makes it with newInstance(postType), may give it
 * header views (addHeader), first posts to show before loading (setPostData) and the talk of a talk
 * feed (setTopicId); it hears when a load starts and ends (setPostLoadState, setRefreshListener)
 * and asks for a new first page with refresh()/reload().
 */
package cool.dingstock.post.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dalrora.post.databinding.HomeFragmentRecommendPostBinding
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.helper.attachAutoPlay
import cool.dingstock.post.item.DynamicItemBinder
import cool.dingstock.post.list.listener.IRefreshListener

/**
 * Shows one feed's posts in a RecyclerView through DynamicBinderAdapter, with PostViewModel doing
 * the loading. Headers, the topic id and first posts given before the view exists are held in
 * fields and applied in initVariables. Once the view exists they go straight to the adapter or
 * view model. initVariables also sets up the adapter and starts the first load, once per instance.
 * observe turns the view model's pages into setList or addData and into load-more states, then
 * tells both listeners each load is over.
 */
class HomePostListFragment : VmBindingLazyFragment<PostViewModel, HomeFragmentRecommendPostBinding>() {

    /**
     * Read from the arguments on every access; missing or of another type, it falls back to
     * Latest.
     */
    val postType: PostItemShowWhere
        get() = (arguments?.getSerializable(KEY_POST_TYPE) as? PostItemShowWhere) ?: PostItemShowWhere.Latest

    val adapter: DynamicBinderAdapter = DynamicBinderAdapter()

    private var refreshListener: IRefreshListener? = null
    private var postLoadState: PostLoadState? = null
    private val pendingHeaders = ArrayList<View>()
    private var initialPosts: List<CircleDynamicBean>? = null
    private var pendingTopicId: String? = null
    /**
     * Keeps the first load to one per fragment instance, so a later initVariables run on the same
     * instance does not start another.
     */
    private var loaded = false

    fun setRefreshListener(refreshListener: IRefreshListener?) {
        this.refreshListener = refreshListener
    }

    fun setPostLoadState(postLoadState: PostLoadState?) {
        this.postLoadState = postLoadState
    }

    /** Posts to show until the first page is loaded. */
    fun setPostData(posts: List<CircleDynamicBean>?) {
        initialPosts = posts
        // Applied now only when the adapter is still empty, so these posts never replace a page
        // that was already loaded.
        if (view != null && !posts.isNullOrEmpty() && adapter.data.isEmpty()) adapter.setList(posts)
    }

    fun setTopicId(topicId: String) {
        if (view != null) viewModel.topicId = topicId else pendingTopicId = topicId
    }

    fun addHeader(header: View) {
        (header.parent as? ViewGroup)?.removeView(header)
        if (view != null) adapter.addHeaderView(header) else pendingHeaders.add(header)
    }

    /**
     * Without a view there is no view model setup yet, so the call is dropped, not held.
     */
    override fun reload() {
        if (view == null) return
        postLoadState?.onLoadStart()
        viewModel.refresh()
    }

    fun refresh() {
        if (view == null) return
        // Unlike reload, this also tells the refresh listener a refresh began.
        refreshListener?.onRefreshStart()
        postLoadState?.onLoadStart()
        viewModel.refresh()
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        viewModel.postType = postType
        pendingTopicId?.let { viewModel.topicId = it }
        val binder = DynamicItemBinder(requireContext())
        // The binder and the adapter both take the feed type as their showWhere.
        binder.setShowWhere(postType)
        adapter.addItemBinder(CircleDynamicBean::class.java, binder)
        adapter.setShowWhere(postType)
        adapter.bindLifecycle(lifecycle)
        adapter.setEmptyView(CommonEmptyView(requireContext()))
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        pendingHeaders.forEach { adapter.addHeaderView(it) }
        pendingHeaders.clear()
        viewBinding.homeFragmentSecondRv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.homeFragmentSecondRv.adapter = adapter
        viewBinding.homeFragmentSecondRv.attachAutoPlay(lifecycle)
        // Posts given through setPostData show until the first page arrives and replaces them in
        // setList.
        initialPosts?.takeIf { it.isNotEmpty() }?.let { adapter.setList(it) }
        observe()
        if (!loaded) {
            loaded = true
            postLoadState?.onLoadStart()
            viewModel.refresh()
        }
    }

    private fun observe() {
        viewModel.refreshPosts.observe(viewLifecycleOwner) {
            // The first page replaces the whole list, including the first posts and any earlier
            // pages.
            adapter.setList(it)
            adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.morePosts.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                // The view model posts an empty list for a failed later page too, so a failure
                // also ends load more.
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.addData(it)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.endReached.observe(viewLifecycleOwner) {
            if (it == true) adapter.loadMoreModule.loadMoreEnd(true)
        }
        viewModel.postListEvent.observe(viewLifecycleOwner) {
            // Fires after every finished load, good or bad, so both listeners can stop their
            // loading state.
            refreshListener?.finishRefresh()
            postLoadState?.finishRefresh()
        }
    }

    override fun initListeners() {
    }

    override fun onStatusViewErrorClick() {
        // Retries the first page without telling either listener that a load started.
        viewModel.refresh()
    }

    companion object {
        const val KEY_POST_TYPE = "postType"

        @JvmStatic
        fun newInstance(type: PostItemShowWhere): HomePostListFragment {
            val fragment = HomePostListFragment()
            // The feed type goes in as a Serializable, which postType reads back.
            fragment.arguments = Bundle().apply { putSerializable(KEY_POST_TYPE, type) }
            return fragment
        }
    }
}
