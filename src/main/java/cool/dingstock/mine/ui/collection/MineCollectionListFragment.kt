/*
 * One list of MineCollectionActivity: the collected posts of one kind (argument "isDeal"), pull to
 * refresh and more rows at the end; a row opens the post.
 */
package cool.dingstock.mine.ui.collection

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.FragmentMineCollectionListBinding
import cool.dingstock.mine.ui.index.MineDynamicFragment

/**
 * Each instance shows one kind of collected post, chosen by its argument, and starts loading only
 * when first shown.
 */
class MineCollectionListFragment :
    VmBindingLazyFragment<MineCollectionViewModel, FragmentMineCollectionListBinding>() {

    companion object {
        /**
         * Passing the flag through arguments keeps it when the fragment is recreated by its
         * manager.
         */
        fun newInstance(isDeal: Boolean): MineCollectionListFragment {
            val fragment = MineCollectionListFragment()
            fragment.arguments = Bundle().apply { putBoolean("isDeal", isDeal) }
            return fragment
        }
    }

    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Must be set before the first refresh, since the view model's page request reads it;
        // missing arguments mean ordinary posts.
        viewModel.isDeal = arguments?.getBoolean("isDeal") ?: false
        // Rows use the same binder as the profile posts tab, so a tap opens the post the same way.
        mAdapter.addItemBinder(CircleDynamicBean::class.java, MineDynamicFragment.PostItemBinder())
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        viewBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rv.adapter = mAdapter
        viewBinding.slRefresh.setOnRefreshListener { viewModel.refresh() }
        // The first page replaces whatever is listed and ends the pull-to-refresh spinner.
        viewModel.firstPage.observe(viewLifecycleOwner) {
            viewBinding.slRefresh.finishRefresh()
            mAdapter.setList(it)
            // An empty first page shows the shared empty layout and stops further load-more
            // requests.
            if (it.isEmpty()) {
                mAdapter.setEmptyView(R.layout.common_empty_layout)
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.morePage.observe(viewLifecycleOwner) {
            // An empty later page means the end; only a non-empty one is appended.
            if (it.isEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.addData(it)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun initListeners() {
    }

    /**
     * The request waits until the page is first shown, so the deal list is fetched only when its
     * tab is opened.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        viewModel.refresh()
    }
}
