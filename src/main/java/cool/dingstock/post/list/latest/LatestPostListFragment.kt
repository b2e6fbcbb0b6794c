/*
 * Shows one list of latest posts inside a pull-to-refresh layout. On setup it reuses a matching
 * child fragment already held by the child fragment manager, or adds a new one. A pull on the
 * outer layout calls the child's refresh, and the child calls back to stop the spinner.
 */
package cool.dingstock.post.list.latest

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.post.R
import cool.dingstock.post.databinding.PostFragmentLatestListBinding
import cool.dingstock.post.list.HomePostListFragment
import cool.dingstock.post.list.listener.IRefreshListener

class LatestPostListFragment :
    VmBindingLazyFragment<BaseViewModel, PostFragmentLatestListBinding>() {

    /**
     * Stays null until initVariables runs, then holds either the reused child or the newly added
     * one.
     */
    private var homePostFragment: HomePostListFragment? = null

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        crateFragment()
    }

    private fun crateFragment() {
        // Reuse a restored child fragment if one exists
        if (childFragmentManager.fragments.size > 0) {
            for (fragment in childFragmentManager.fragments) {
                // If several children match, the last one in the list is the one kept.
                if (fragment is HomePostListFragment && fragment.postType === PostItemShowWhere.Latest
                ) {
                    homePostFragment = fragment
                    fragment.reload()
                }
            }
        }

        // A new child is added only when no match was found, so a restored child is not added
        // twice.
        if (homePostFragment == null) {
            homePostFragment = HomePostListFragment.newInstance(PostItemShowWhere.Latest)
            childFragmentManager.beginTransaction().add(
                R.id.latest_content_layer,
                homePostFragment!!
            ).commit()
        }

        homePostFragment?.setRefreshListener(object : IRefreshListener {
            override fun onRefreshStart() {
            }

            // The child calls this when its load ends, which closes the outer refresh indicator.
            override fun finishRefresh() {
                viewBinding.smartRefreshLayout.finishRefresh()
            }
        })
    }

    override fun initListeners() {
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            homePostFragment?.refresh()
        }
    }
}
