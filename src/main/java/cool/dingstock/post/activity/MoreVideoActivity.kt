/*
 * More posts of a talk (route /post/moreView?id=<talk>): the talk's name as the title, then its
 * posts, loading further pages at the end. Opened from a product's video strip.
 */
package cool.dingstock.post.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.databinding.ActivityMoreVideoBinding
import cool.dingstock.post.helper.attachAutoPlay
import cool.dingstock.post.item.DynamicItemBinder

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/post/moreView"])
class MoreVideoActivity : VMBindingActivity<MoreVideoViewModel, ActivityMoreVideoBinding>() {

    val adapter = DynamicBinderAdapter()

    override fun moduleTag(): String = "CIRCLE"

    override fun initBundleData() {
        // The talk id comes from the link's "id" parameter; when the screen is opened without a
        // link, the intent extra "id" is used instead.
        viewModel.setTopicKey(uri?.getQueryParameter("id") ?: intent.getStringExtra("id"))
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.ivBack.setOnClickListener { finish() }
        // Every row is a post drawn in the talk-detail style.
        adapter.addItemBinder(CircleDynamicBean::class.java, DynamicItemBinder(this).also { it.setShowWhere(PostItemShowWhere.TalkDetail) })
        adapter.bindLifecycle(lifecycle)
        adapter.setEmptyView(CommonEmptyView(this))
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Paging ends rather than requesting when there is no cursor. For example, lastId 0L
            // or null calls loadMoreEnd(true), while any other value loads the next page.
            if (viewModel.lastId == null || viewModel.lastId == 0L) adapter.loadMoreModule.loadMoreEnd(true) else viewModel.loadData()
        }
        viewBinding.rvPost.layoutManager = LinearLayoutManager(this)
        viewBinding.rvPost.adapter = adapter
        viewBinding.rvPost.attachAutoPlay(lifecycle)
        // The first page replaces the list. Only a null lastId ends paging here; a 0 lastId leaves
        // it open until the load-more listener ends it on its next trigger.
        viewModel.getTopicDetail().observe(this) {
            viewBinding.tvTitle.text = it.talk?.name ?: ""
            adapter.setList(it.posts ?: emptyList())
            if (viewModel.lastId == null) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.getPosts().observe(this) {
            // An empty or null further page ends paging; otherwise the page is appended and paging
            // continues while lastId is non-null.
            if (it.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.addData(it)
                if (viewModel.lastId == null) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
            }
        }
        showLoadingView()
        viewModel.refresh()
    }

    /**
     * A retry from the error status view repeats the first load from the start.
     */
    override fun onStatusViewErrorClick() {
        showLoadingView()
        viewModel.refresh()
    }
}
