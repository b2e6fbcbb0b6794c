/*
 * Shows one tab of search results for the keyword held in the activity-wide SearchIndexModel. The
 * tab's Type comes from the fragment arguments and is set on SearchResultModel. A new keyword runs
 * search(), which clears the list, shows the loading view and asks the view model for results.
 * First pages, extra pages, errors and load-more failures come back through LiveData observers
 * that update one multi-type binder adapter. Item binders map each result class to a row and route
 * clicks to detail pages or to follow toggling, and the first and last topic, account or product
 * rows are flagged start/end before display.
 */
package cool.dingstock.search.fragment.search_result

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import cool.dingstock.appbase.adapter.itembinder.OnItemClickListener
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.helper.HomeSuggestHelper
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.helper.attachAutoPlay
import cool.dingstock.post.item.DynamicItemBinder
import cool.dingstock.search.activity.search_index.SearchIndexModel
import cool.dingstock.search.adapter.SearchComAdapter
import cool.dingstock.search.databinding.FragmentSearchResultBinding
import cool.dingstock.search.item.TitleItemBinder
import cool.dingstock.uicommon.mine.item.ClickFollowStateListener
import cool.dingstock.uicommon.mine.item.FollowItemBinder
import router.RouteBuilder
import app.topic.AllTopicCardBinder
import kotlinx.parcelize.Parcelize
import search.title.SearchResultTitleEntity
import sneakers.SneakersItemBinder

class SearchResultFragment :
    VmBindingLazyFragment<SearchResultModel, FragmentSearchResultBinding>() {

    private lateinit var adapter: SearchComAdapter
    private lateinit var titleItemBinder: TitleItemBinder
    private lateinit var dynamicItemBinder: DynamicItemBinder
    private lateinit var followItemBinder: FollowItemBinder
    /**
     * Backing list handed to the adapter once; later updates go through adapter.setList and
     * addData rather than by reassigning this field.
     */
    private var list = ArrayList<Any>()
    private lateinit var topicSearchItemBinder: AllTopicCardBinder
    private lateinit var sneakersItemBinder: SneakersItemBinder
    /**
     * Scoped to the host activity, so every result tab reads the same keyword and can post to the
     * same typeLiveData.
     */
    private lateinit var searchIndexModel: SearchIndexModel
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument falls back to All; create() is the path that stores
        // a real value under "type".
        val type: Type = arguments?.get("type") as? Type ?: Type.All
        viewModel.type = type
    }

    override fun initListeners() {
        initStatusView()
        setOnErrorViewClick {
            //重新加载
            search()
        }
    }

    override fun initVariables(
        rootView: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Must be assigned before initAdapter and initObserver, since the load-more listener and
        // the keyword observer both read it.
        searchIndexModel =
            ViewModelProvider(requireActivity())[SearchIndexModel::class.java]
        initAdapter()
        initObserver()
    }

    private fun initAdapter() {
        adapter = SearchComAdapter(list)
        adapter.bindLifecycle(lifecycle)
        // Only filtered tabs get an 8dp blank header; the All tab starts flush, which also keeps
        // its adapter positions equal to data indexes.
        if (viewModel.type != Type.All) {
            val emptyView = View(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dpToPx(8.0f)
                )
            }
            adapter.addHeaderView(emptyView)
        }
        // Each load-more reads the keyword current at that moment; the page arrives later through
        // moreResults or loadMoreFailed.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore(searchIndexModel.searchKeyword)
        }
        viewBinding.mineDrawerRv.adapter = adapter
        layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewBinding.mineDrawerRv.layoutManager = layoutManager
        viewBinding.mineDrawerRv.attachAutoPlay(this@SearchResultFragment.lifecycle)


        // Each binder is built and configured here, then registered with the adapter by item class
        // further down.
        dynamicItemBinder = DynamicItemBinder(requireContext()).also {
            it.setShowWhere(PostItemShowWhere.SearchResult)
        }
        titleItemBinder = TitleItemBinder().also {
            it.setOnMoreLeftClickListener(object : TitleItemBinder.OnMoreLeftClickListener {
                override fun onMoreLeftClick(data: SearchResultTitleEntity) {
                    //查看更多，应修改当前显示的TAB
                    searchIndexModel.typeLiveData.postValue(data.getTypeValue())
                }

            })
        }
        followItemBinder =
            FollowItemBinder().also {
                it.setShowWhere(FollowItemBinder.ShowWhere.Search)
                it.clickListener = object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseBinderAdapter,
                        holder: BaseViewHolder,
                        position: Int
                    ) {
                        val entity = adapter.getItem(position)
                        if (entity is AccountInfoBriefEntity) {
                            RouteBuilder(
                                requireContext(),
                                MineConstant.Uri.DYNAMIC
                            )
                                .withParam("id", entity.id)
                                .start()
                        }

                    }
                }
                it.setFollowStateListener(object : ClickFollowStateListener {
                    override fun onFollowStateClick(item: AccountInfoBriefEntity, position: Int) {
                        // When requireLogin returns false the tap is dropped and toggleFollow is
                        // not called.
                        if (!DcAccountManager.requireLogin(requireContext())) {
                            return
                        }
                        viewModel.toggleFollow(item)
                    }

                })
            }
        topicSearchItemBinder =
            AllTopicCardBinder().also {
                it.clickListener = object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseBinderAdapter,
                        holder: BaseViewHolder,
                        position: Int
                    ) {
                        val item = adapter.getItem(position)
                        if (item is TalkTopicEntity) {
                            // Topics without an id are ignored, so no detail page opens for them.
                            item.id?.let { id ->
                                DcRouter(CircleConstant.Uri.FIND_TOPIC_DETAIL).appendQueryParam("topic_id", id).start()
                            }
                        }
                    }

                }
            }

        sneakersItemBinder =
            SneakersItemBinder().also {
                it.clickListener = object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseBinderAdapter,
                        holder: BaseViewHolder,
                        position: Int
                    ) {
                        val item = adapter.getItem(position)
                        if (item is HomeProduct) {
                            // Products without an objectId open nothing; otherwise the product
                            // detail route gets the id as "productId".
                            item.objectId?.let { id ->
                                RouteBuilder(requireActivity(), HomeConstant.Uri.DETAIL)
                                    .withParam("productId", id).start()
                            }
                        }
                    }

                }
            }

        // The adapter picks a binder by the runtime class of each item, so every class the view
        // model emits needs one of these registrations.
        adapter.addItemBinder(SearchResultTitleEntity::class.java, titleItemBinder)
        adapter.addItemBinder(CircleDynamicBean::class.java, dynamicItemBinder)
        adapter.addItemBinder(AccountInfoBriefEntity::class.java, followItemBinder)
        adapter.addItemBinder(TalkTopicEntity::class.java, topicSearchItemBinder)
        adapter.addItemBinder(HomeProduct::class.java, sneakersItemBinder)

        //添加滚动监听
        if (Type.All == viewModel.type){
            viewBinding.mineDrawerRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //判断当前列表第一个是帖子或者标题为动态
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        if (firstVisibleItemPosition !in this@SearchResultFragment.adapter.data.indices) return
                        if (this@SearchResultFragment.adapter.data[firstVisibleItemPosition] is CircleDynamicBean
                            || (this@SearchResultFragment.adapter.data[firstVisibleItemPosition] as? SearchResultTitleEntity)?.getTitleString() == "动态"
                        ) {
                            //重新刷新
                            HomeSuggestHelper.refresh()
                        }
                    }
                }
            })
        }

    }

    private fun initObserver() {
        // Every keyword emission starts a fresh search, including the value already held when the
        // observer is first attached.
        searchIndexModel.keywordLiveData.observe(this) {
            search()
        }
        viewModel.resultsData.observe(this) { items ->
            if (items.isEmpty()) {
                this.showEmptyView("没有匹配的数据哦~")
                adapter.loadMoreModule.isEnableLoadMore = false
            } else {
                adapter.loadMoreModule.isEnableLoadMore = true
                hideLoadingView()
                // The first item gets start and the last gets end; the checks in these helpers
                // leave other item classes untouched.
                setStartTrue(items[0])
                setEndTrue(items[items.size -1])
                adapter.setList(items)
            }
        }
        // loadmore
        viewModel.moreResultsData.observe(this) { items ->
            adapter.loadMoreModule.loadMoreComplete()
            // An empty page is treated as the end of the results.
            if (items.isEmpty()) {
                adapter.loadMoreModule.isEnableLoadMore = false
            } else {
                // Example: with 10 rows, index is 10. Row 9 loses its end flag and the new page's
                // last item gains it. notifyItemChangedAt(9) then redraws the old last row so its
                // end styling clears.
                val index = adapter.data.size
                setEndFalse(adapter.data[adapter.data.size -1])
                setEndTrue(items[items.size -1])
                adapter.addData(items)
                adapter.notifyItemChangedAt(index-1)
            }
        }
        // The emitted flag itself decides whether load-more stays enabled after a failed page.
        viewModel.loadMoreFailed.observe(this) { enable ->
            adapter.loadMoreModule.isEnableLoadMore = enable
        }
        viewModel.errorMessage.observe(this) {
            this.hideLoadingView()
            // An empty message only hides the loading view, leaving the list as it was without an
            // error view.
            if (it.isNotEmpty()){
                this.showErrorView(it)
            }
        }

        //关注
        viewModel.followResult.observe(this) { account ->
            for ((index, datum) in adapter.data.withIndex()) {
                if (datum is AccountInfoBriefEntity) {
                    if (datum.id == account.id) {
                        account.start = datum.start
                        account.end = datum.end
                        adapter.setData(index, account)
                        break
                    }
                }
            }
        }
    }

    private fun search() {
        //当前列表有视频在播放时先处理播放器
        if (GSYVideoManager.instance().playTag == viewBinding.mineDrawerRv.adapter?.hashCode()?.toString() && GSYVideoManager.instance().playPosition >= 0) {
            GSYVideoManager.releaseAllVideos()
        }
        // Old rows are cleared before the loading view shows, so the next result set never mixes
        // with the last one.
        adapter.setList(java.util.ArrayList())
        showLoadingView()
        viewModel.search(searchIndexModel.searchKeyword)
    }

    /**
     * Paired with setEndTrue during paging, so only the newest last row of a type carries the end
     * flag.
     */
    private fun setEndFalse(entity: Any) {
        if (entity is TalkTopicEntity) {
            entity.end = false
        }
        if (entity is AccountInfoBriefEntity) {
            entity.end = false
        }
        if (entity is HomeProduct) {
            entity.end = false
        }
    }

    private fun setEndTrue(entity: Any) {
        if (entity is TalkTopicEntity) {
            entity.end = true
        }
        if (entity is AccountInfoBriefEntity) {
            entity.end = true
        }
        if (entity is HomeProduct) {
            entity.end = true
        }
    }

    /**
     * Only the first item of a fresh result set is marked; pages added by load-more never change
     * start.
     */
    private fun setStartTrue(entity: Any) {
        if (entity is TalkTopicEntity) {
            entity.start = true
        }
        if (entity is AccountInfoBriefEntity) {
            entity.start = true
        }
        if (entity is HomeProduct) {
            entity.start = true
        }
    }

    companion object {

        /**
         * The type is stored as a Parcelable under "type", which is the key onCreate reads back.
         */
        fun create(
            type: Type
        ): SearchResultFragment {
            val bundle = Bundle()
            val fragment = SearchResultFragment()
            bundle.putParcelable("type", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Parcelize lets the constant travel in the arguments Bundle; each constant carries a string,
     * and All's is empty.
     */
    @Parcelize
    enum class Type(val str: String) : Parcelable {
        All(""), Sneakers("product"), Dynamic("post"), User("user"), Talk("talk")
    }
}
