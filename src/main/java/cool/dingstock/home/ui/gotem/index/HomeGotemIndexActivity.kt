/*
 * The got'em list (route /gotem/index, opened from the lab's "gotem" entry): the records that
 * HomeHelper.requestGotemList gives, one image row each, pulled to refresh; a row opens its record
 * (/gotem/content). A failed request shows the error view, whose retry loads again.
 */
package cool.dingstock.home.ui.gotem.index

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.entity.bean.home.HomeGotemBean
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.home.HomeHelper
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter
import cool.dingstock.home.adapter.item.HomeGotemItem
import cool.dingstock.home.databinding.HomeActivityGotemLayoutBinding
import router.RouteBuilder
import router.RouterHost

class HomeGotemIndexActivity : VMBindingActivity<BaseViewModel, HomeActivityGotemLayoutBinding>() {

    /**
     * One adapter lives as long as the activity, and each successful non-empty load passes
     * setItems the whole mapped list.
     */
    private val adapter = BaseRVAdapter<HomeGotemItem>()

    override fun moduleTag(): String = "home"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("Got'em")
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The loading view is shown here and on retry but not on pull to refresh, where the
        // refresh layout's own spinner shows instead.
        showLoadingView()
        load()
    }

    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        viewBinding.refreshLayout.setOnRefreshListener { load() }
        // The route carries only id and imageUrl, so the content page gets no title or subtitle
        // and shows both as empty text.
        adapter.setOnItemClickListener { item, _, _ ->
            RouteBuilder(this, RouterHost.baseUri() + "/gotem/content")
                .putUriParameter("id", item.data?.id ?: "")
                .putUriParameter("imageUrl", item.data?.imageUrl ?: "")
                .start()
        }
    }

    override fun onStatusViewErrorClick() {
        showLoadingView()
        load()
    }

    private fun load() {
        // Every load here passes 0, whether it comes from start-up, refresh or retry. Both
        // callbacks stop the refresh spinner and hide the loading view before anything else.
        HomeHelper.getInstance().requestGotemList(0, object : ParseCallback<List<HomeGotemBean>> {
            override fun onSucceed(data: List<HomeGotemBean>) {
                viewBinding.refreshLayout.isRefreshing = false
                hideLoadingView()
                // An empty result shows the empty view without calling setItems on the adapter.
                if (data.isEmpty()) showEmptyView() else adapter.setItems(data.map { HomeGotemItem(it) })
            }

            override fun onFailed(errorCode: String?, errorMsg: String?) {
                viewBinding.refreshLayout.isRefreshing = false
                hideLoadingView()
                // An empty message is turned into null, so showErrorView gets either real text or
                // null.
                showErrorView(errorMsg?.takeIf { it.isNotEmpty() })
            }
        })
    }
}
