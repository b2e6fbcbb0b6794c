/*
 * Runs a product search screen in which a query comes from the typed text, the hint or a tapped
 * history entry. Each search goes through search(), which hides the keyboard and history, hands
 * the keyword to the shared view model and reveals the result fragment. The view model's LiveData
 * drives the rest of the screen: the keyword text, the rebuilt history chips and the hot-search
 * list. A directPublish flag read from the launch URI sets the view model's loaded state, and that
 * state decides where a hot-list tap navigates.
 */
package com.dalrora.feature.purchase.ui.search

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchaseActivitySearchBinding
import com.dalrora.feature.purchase.router.Navigation
import com.dalrora.feature.purchase.ui.search.result.SearchResultFragment
import com.dalrora.feature.purchase.ui.search.result.SearchResultItemBinder
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.purchase.MarketSpuEntity
import cool.dingstock.appbase.util.KeyboardUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.core.activity.AbsDcViewModel
import cool.dingstock.core.activity.BaseActivity
import cool.dingstock.lib_base.util.ToastHelper
import app.dialog2.CommonDialog
import app.viewbinding.ViewBindingDelegates.viewBinding
import analytics.AnalyticsTracker

@RouterUri(
    scheme = "https",
    host = "app.shop.example",
    path = ["/purchase/search"],
)
class PurchaseSearchActivity : BaseActivity() {

    /**
     * Shared by every listener and observer here, and also returned from providerViewModel so the
     * base activity works with the same instance.
     */
    private val viewModel by viewModels<PurchaseSearchViewModel>()
    private val viewBinding: PurchaseActivitySearchBinding by viewBinding(PurchaseActivitySearchBinding::inflate)
    private val listAdapter by lazy {
        BaseBinderAdapter()
    }

    private val searchResultFragment by lazy {
        SearchResultFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
        initViewAndEvent(savedInstanceState)
        observerDataChange()
        // 加载搜索键盘下方热门数据
        viewModel.loadHotSearch()
    }


    /**
     * Reads the launch URI's query parameters before any view setup. For example, a URI with
     * keyword=shoes and directPublish=true shows "shoes" as the hint and marks the view model as
     * loaded. A missing directPublish counts as "false".
     */
    private fun handleIntent() {
        val intentUri = intent.dataString
        val key = intentUri?.let { it1 -> Uri.parse(it1).getQueryParameter("keyword") }
        val direct = intentUri?.let { it1 -> Uri.parse(it1).getQueryParameter("directPublish") } ?: "false"
            if (key != null) {
                viewBinding.searchEdit.hint = key
            }

        if (direct == "true") {
            viewModel.loaded = true
        }
    }



    /**
     * Typed text takes priority over the hint. With an empty box and a hint taken from the URI
     * keyword, the hint itself is searched, and only when both are empty is a toast shown.
     */
    private fun submitSearch() {
        val searchView = viewBinding.searchEdit
        when {
            searchView.text.isNotEmpty() -> search(searchView.text.toString())
            searchView.hint.isNotEmpty() -> search(searchView.hint.toString())
            else -> ToastHelper.get().show(searchView.context, "请输入搜索内容")
        }
    }

    /**
     * 搜索编辑历史
     */
    private fun initHistory() {
        // Writes the keyword back into the box and moves the cursor to its end. An empty keyword
        // also fires the text watcher, which brings back history and hides results.
        viewModel.getKeyword().observe(this) {
            viewBinding.searchEdit.setText(it)
            viewBinding.searchEdit.setSelection(it.length)
        }

        // The chip row is rebuilt from scratch on every emission. An empty list hides the whole
        // history layer, the delete button and the title.
        viewModel.getHistoryList().observe(this) {
            viewBinding.historyFollowLayout.removeAllViews()
            viewBinding.historyLayer.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.delHistory.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.historyTitleTv.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

            // The history chips are inflated unattached so each one can be added by hand after it
            // gets its click handler and text.
            it.forEach { keyword ->
                val item = LayoutInflater.from(this)
                    .inflate(R.layout.purchase_layout_item_search_history,
                        viewBinding.historyFollowLayout,
                        false)
                val childTxt = item as? TextView
                childTxt?.setOnClickListener {
                    viewBinding.searchEdit.setText(keyword)
                    viewBinding.searchEdit.setSelection(keyword.length)
                    search(keyword)
                    AnalyticsTracker.track(
                        "ClickSearch",
                        "点击历史搜索内容"
                    )
                }
                childTxt?.text = keyword

                viewBinding.historyFollowLayout.addView(childTxt)

            }
        }
        // Loading runs after both observers are registered, so the first emission is already
        // rendered.
        viewModel.loadHistory()
    }

    private fun observerDataChange() {
        viewModel.getHotList().observe(this) {
            // The adapter holds only the spu entities, which match the binder registered for
            // MarketSpuEntity.
            listAdapter.setList(it.map { it.spu })
        }
    }

    override fun providerViewModel(): AbsDcViewModel = viewModel

    private fun initViewAndEvent(savedInstanceState: Bundle?) {
        initHistory()
        initListeners()
        // commitNow attaches the result fragment synchronously, so it exists before any search can
        // fill it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, searchResultFragment)
                .commitNow()
        }


        listAdapter.addItemBinder(MarketSpuEntity::class.java, SearchResultItemBinder(), null)

        listAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MarketSpuEntity
            // When the loaded flag was set from directPublish, a tap opens publishing for the spu.
            // Otherwise it opens the spu's detail page.
            if (viewModel.loaded) {
                Navigation.toPublish(this, item.spuId, null, isDialog = isDialogModel)
            } else {
                Navigation.toDetail(this, item.spuId)
            }

        }
        with(viewBinding.rvList) {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }


    private fun initListeners() {
        viewBinding.commonTitlebarLeftIcon.setOnShakeProofClickListener {
            finish()
        }
        viewBinding.rightFra.setOnClickListener {
            submitSearch()
        }
        viewBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The delete icon shows only while the box has text. Clearing the box shows history
            // again, but only if some exists, and always hides the result group.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.delIv.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
                if (s != null && s.isEmpty()) {
                    if (viewModel.hasHistory()) {
                        viewBinding.historyLayer.visibility = View.VISIBLE
                    }
                    viewBinding.searchResultGroup.visibility = View.GONE
                }
            }

        })
        // Only the IME search action is consumed by returning true. Other editor actions return
        // false and keep their default handling.
        viewBinding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchText = v.text.toString().trim()
                run {
                    submitSearch()
                }
                true
            } else {
                false
            }
        }

        viewBinding.delIv.setOnClickListener {
            viewBinding.searchEdit.setText("")
        }

        // A confirmation dialog comes before clearing, and only the confirm button calls
        // clearHistory.
        viewBinding.delHistory.setOnClickListener {

            CommonDialog.Builder(this)
                .withContent("确认删除全部历史记录？")
                .withConfirmTxt("确认")
                .withCancelTxt("取消")
                .withConfirmClickListener {
                    viewModel.clearHistory()
                }.build().show()

        }
    }

    /**
     * Public entry point shared by submit, history taps and the keyboard action. History is hidden
     * before the query is sent and the result group is shown after it.
     */
    fun search(keyword: String) {
        KeyboardUtils.hideKeyboard(this@PurchaseSearchActivity,window.decorView)
        viewBinding.historyLayer.visibility = View.GONE
        viewModel.search(keyword)
        viewBinding.searchResultGroup.visibility = View.VISIBLE
    }
}
