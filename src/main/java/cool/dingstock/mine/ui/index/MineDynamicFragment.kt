/*
 * The profile page's posts tab: the user's posts, newest first, a page at a time from
 * MineDynamicViewModel (feed "common"), each row showing the post's text and its like and comment
 * counts; a tap opens the post.
 */
package cool.dingstock.mine.ui.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.FragmentMineDynamicListBinding
import router.RouteBuilder
import router.RouterHost

/**
 * The list's content is set by feedType and userId, both given to the view model before anything
 * loads; reload(true) then fills refreshList, and loadMore fills moreList.
 */
class MineDynamicFragment : VmBindingLazyFragment<MineDynamicViewModel, FragmentMineDynamicListBinding>() {

    companion object {
        /**
         * The user id travels in arguments so the fragment can be recreated with it.
         */
        fun newInstance(userId: String): MineDynamicFragment {
            val fragment = MineDynamicFragment()
            fragment.arguments = Bundle().apply { putString("userId", userId) }
            return fragment
        }
    }

    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // This tab always asks for the "common" feed.
        viewModel.feedType = "common"
        viewModel.userId = arguments?.getString("userId") ?: ""
        // userDirty is true exactly when no user id was passed.
        viewModel.userDirty = viewModel.userId.isEmpty()
        mAdapter.addItemBinder(CircleDynamicBean::class.java, PostItemBinder())
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        viewBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rv.adapter = mAdapter
        viewModel.refreshList.observe(viewLifecycleOwner) {
            hideLoadingView()
            // An empty first page clears old rows, shows the empty layout and stops load-more.
            if (it.isEmpty()) {
                mAdapter.setList(emptyList())
                mAdapter.setEmptyView(R.layout.common_empty_layout)
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.setList(it)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.moreList.observe(viewLifecycleOwner) {
            // An empty later page marks the end; otherwise the rows are appended.
            if (it.isEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.addData(it)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // Any error replaces the list with the status error view, whose retry reloads as on first
        // show.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            hideLoadingView()
            showErrorView(it)
        }
    }

    override fun initListeners() {
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The request waits until the tab is first shown; the loading view covers it until a list
        // or an error arrives.
        showLoadingView()
        viewModel.reload(true)
    }

    override fun initStatusView() {
        super.initStatusView()
        // Retry repeats the first load, the same reload(true) call.
        mStatusView?.setOnRetryClickListener { viewModel.reload(true) }
    }

    /** One post: its text, then its like and comment counts. */
    class PostItemBinder : BaseItemBinder<CircleDynamicBean, BaseViewHolder>() {

        /**
         * Rows use the platform two-line list item, so the binder needs no layout of its own.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)
            )
        }

        override fun convert(holder: BaseViewHolder, data: CircleDynamicBean) {
            // A post without text shows an empty line rather than "null".
            holder.getView<TextView>(android.R.id.text1).text = data.content ?: ""
            holder.getView<TextView>(android.R.id.text2).text =
                "赞 ${data.favorCount} · 评论 ${data.commentCount}"
            holder.itemView.setOnClickListener {
                // The id falls back to objectId; when both are null the tap does nothing.
                val id = data.id ?: data.objectId ?: return@setOnClickListener
                RouteBuilder(it.context, RouterHost.BASE_URI + "/community/post")
                    .withParam("id", id)
                    .start()
            }
        }
    }
}
