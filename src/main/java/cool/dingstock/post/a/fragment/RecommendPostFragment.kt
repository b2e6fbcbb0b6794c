/*
 * Shows the home recommended post list, backed by RecommendPostViewModel and exposed to
 * AbsPostListFragment through overridden rvPost, postViewModel and postType. Their setters discard
 * assignments, so the base class always reads the current binding and view model. The list reloads
 * on pull-to-refresh and on every resume. A second adapter renders hot-rank items and routes their
 * taps. onCreateView must inflate the binding before onViewCreated wires the listeners, because
 * both read viewBinding.
 */
package cool.dingstock.post.a.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.entity.bean.home.HotRankType
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.post.databinding.PostFragmentRecommendBinding
import cool.dingstock.post.databinding.PostHotListItemLayoutBinding
import cool.dingstock.post.helper.CardSizeHelper
import cool.dingstock.post.helper.ViewTouchBindHelper
import cool.dingstock.post.a.abs.AbsPostListFragment
import cool.dingstock.post.a.abs.AbsPostViewModel
import router.RouteBuilder

class RecommendPostFragment : AbsPostListFragment() {

    val viewModel: RecommendPostViewModel by viewModels()
    var viewBinding: PostFragmentRecommendBinding? = null
    /**
     * Reads the binding on every access, so this is null before onCreateView.
     */
    override var rvPost: RecyclerView?
        get() = viewBinding?.recyclerView
        set(value) {}
    /**
     * Always returns the fragment's own viewModel.
     */
    override var postViewModel: AbsPostViewModel
        get() = viewModel
        set(value) {}

    /**
     * Starts with an empty list; setHotItem replaces its whole contents through setList.
     */
    private val hotRankAdapter = DcBaseBinderAdapter(arrayListOf())
    private val viewTouchBindHelper: ViewTouchBindHelper by lazy { ViewTouchBindHelper() }

    /**
     * Runs from onViewCreated; if viewBinding is still null, let skips the refresh listener
     * silently.
     */
    private fun setupView() {
        viewBinding?.let {
            it.refreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }
        }

        hotRankAdapter.addItemBinder(HotRankItemEntity::class.java, object : BaseViewBindingItemBinder<HotRankItemEntity,
            PostHotListItemLayoutBinding>() {

            override fun bindBinding(
                vb: PostHotListItemLayoutBinding,
                data: HotRankItemEntity
            ) {
                vb.name.text = data.title

                // Hides the logo when the icon is null or empty, and loads only in the other case,
                // so an empty icon never reaches the image loader.
                vb.logo.setGoneIf(data.icon.isNullOrEmpty())
                if (!data.icon.isNullOrEmpty()) {
                    vb.logo.loadWithPlaceholder(data.icon)
                }
                vb.root.setOnShakeProofClickListener {
                    // A null title is logged as an empty string.
                    AnalyticsTracker.logEvent("HotList_Details", "name", data.title ?: "")

                    // Ad items open their own targetUrl; every other type opens the hot-rank
                    // detail page, keyed by the item's id.
                    when (data.type) {
                        HotRankType.ad -> {
                            RouteBuilder(context, data.targetUrl).start()
                        }
                        else -> {
                            RouteBuilder(context, CircleConstant.Uri.HOT_RANK_DETAIL)
                                .withParam("id", data.id)
                                .start()
                        }
                    }
                }
            }

            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): PostHotListItemLayoutBinding {
                // Passes false because the RecyclerView attaches the item view itself.
                return PostHotListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            }
        })
    }

    companion object {

        const val HOME_DATA = "homeData"

        fun create(data: HomeData? = null): RecommendPostFragment {
            return RecommendPostFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view or card is created.
        CardSizeHelper.init()
    }

    var homeData: HomeData? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = PostFragmentRecommendBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so returning to this fragment reloads the list as well as
        // pull-to-refresh.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observerDataChange()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    fun updateHomeData(homeData: HomeData) {
        this.homeData = homeData
    }

    private fun setHotItem(list: ArrayList<HotRankItemEntity>) {
        hotRankAdapter.setList(list)
    }

    fun observerDataChange() {

    }

    /**
     * Fixed to HomeRecommend; assignments are ignored.
     */
    override var postType: PostItemShowWhere
        get() = PostItemShowWhere.HomeRecommend
        set(value) {}
}
