/*
 * Shows a bottom sheet of goods that the user can search, refresh and page through, then hands the
 * chosen item to the onSelectGoods callback and closes. The companion show() puts its options into
 * the arguments, and onViewCreated copies the series filters into the view model before the first
 * loadData call. Typed text goes into viewModel.searchKeyword, and a debounced collector turns it
 * into a refresh. Results come back through separate LiveData streams for the first page, extra
 * pages, the end flag and the load state.
 */
package cool.dingstock.find.ui.talk.publish.goods

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.BaseBottomSheetDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.find.adapter.KeywordHighlightItemBinder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.find.R
import cool.dalrora.find.databinding.SelectGoodsLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import cool.dingstock.appbase.widget.stateview.StatusView

class SelectGoodsDialogFragment :
    BaseBottomSheetDialogFragment<SelectGoodsLayoutBinding>() {
    private val viewModel: SelectGoodsViewModel by viewModels()
    private lateinit var mStatusView: StatusView

    //选择商品回调
    var onSelectGoods: ((GoodsBean) -> Unit)? = null

    /**
     * Starts with an empty keyword; the search collector sets the real keyword later so that
     * matches in the rows are highlighted.
     */
    private val goodsBinder by lazy { KeywordHighlightItemBinder("") }
    private val goodsAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(GoodsBean::class.java, goodsBinder)
            loadMoreModule.isEnableLoadMore = true
            // Scrolling near the end calls loadData again, and the new page arrives through
            // moreGoodsList rather than goodsList.
            loadMoreModule.setOnLoadMoreListener { viewModel.loadData() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()

        mStatusView = StatusView.builder()
            .setContext(ctx)
            .setContainer(binding.statusContainer)
            .build().apply {
                setOnRetryListener {
                    // The retry runs in a coroutine because refresh() is called from inside a
                    // coroutine here.
                    lifecycleScope.launch {
                        mStatusView.showLoading()
                        viewModel.refresh()
                    }
                }
            }

        arguments?.let {
            viewModel.tagFilter = it.getString("SERIES_ID")
            viewModel.extraFilter = it.getString("SERIES_NAME")
            // A non-empty series id changes only the title; both values stay in the view model as
            // query filters.
            if (!viewModel.tagFilter.isNullOrEmpty()) {
                binding.titleText.text = "选择鞋款"
            }
            // A missing flag counts as true, which matches the default in show().
            binding.unselectGoodsGroup.visibility =
                if (it.getBoolean(SHOW_NO_GOODS, true)) View.VISIBLE else View.GONE
        }
        // A non-empty series name replaces the section header, and the search collector then
        // leaves that header alone.
        viewModel.extraFilter?.let {
            if (it.isNotEmpty()) {
                binding.newSaleText.text = it
            }
        }

        binding.cancelIcon.setOnClickListener { dismiss() }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke only sets the keyword; no query runs until the debounced
                // collector below handles it.
                viewModel.searchKeyword.value = s.toString()
                binding.searchCancel.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.searchCancel.setOnClickListener {
            binding.searchCancel.visibility = View.GONE
            binding.searchInput.setText("")
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }


        // The goods list is skipped and the callback gets a GoodsBean built here with empty fields
        // and a null last argument.
        binding.unselectGoodsContainer.setOnClickListener {
            onSelectGoods?.invoke(GoodsBean("", "未选择商品", "", "", null))
            dismiss()
        }

        goodsBinder.setOnItemClick { _, _, position ->
            goodsAdapter.getItem(position).let { item ->
                if (item is GoodsBean) {
                    onSelectGoods?.invoke(item)
                }
                // The sheet closes even if the item at that position is not a GoodsBean.
                dismiss()
            }
        }

        binding.goodsList.layoutManager = LinearLayoutManager(context)
        binding.goodsList.adapter = goodsAdapter


        // With debounce(500), typing "a" and then "ab" within half a second gives one refresh, for
        // "ab". collectLatest cancels a block that is still running when a newer keyword arrives.
        lifecycleScope.launch {
            viewModel.searchKeyword
                .debounce(500)
                .flowOn(Dispatchers.Default)
                .filterNotNull()
                .collectLatest {
                    // The header switches between the latest-release text and the search-results
                    // text only when no series name was given.
                    if (viewModel.extraFilter.isNullOrEmpty()) {
                        binding.newSaleText.text = if (it.isEmpty()) "最新发售" else "搜索结果"
                    }
                    binding.searchInput.setText(it)
                    binding.searchInput.setSelection(it.length)
                    // The keyword is set before refresh so that the reloaded rows are highlighted
                    // with the current text.
                    goodsBinder.keyword = it
                    viewModel.refresh()
                }
        }
        viewModel.goodsList.observe(viewLifecycleOwner) {
            updateData(it)
        }
        // Extra pages are appended rather than replacing the list.
        viewModel.moreGoodsList.observe(viewLifecycleOwner){
            loadMoreData(it)
        }

        viewModel.endReached.observe(viewLifecycleOwner) {
            if (it) {
                endLoadMore()
            }
        }

        viewModel.loadState.observe(viewLifecycleOwner) {
            when (it) {
                is PageLoadState.Error -> {
                    if (it.refresh) {
                        mStatusView.showError(it.message)
                        finishRefresh()
                    } else goodsAdapter.loadMoreModule.loadMoreFail()
                }
                is PageLoadState.Success -> {
                    // After a successful refresh the pull-to-refresh spinner stops and the status
                    // view (a retry's loading, an earlier error) goes; the rows themselves arrive
                    // through goodsList.
                    if (it.refresh) {
                        mStatusView.showContent()
                        finishRefresh()
                    }
                }
                is PageLoadState.Empty -> {
                    if (it.refresh) {
                        mStatusView.showContent()
                        showRvEmpty()
                        finishRefresh()
                    } else finishLoadMore()
                }
                else -> {

                }
            }
        }
        // Asks for the first page after all observers are set up, so the result reaches this view.
        viewModel.loadData()
    }
    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }
    /**
     * loadMoreEnd(false) marks paging as finished; false is passed to that library call.
     */
    private fun finishLoadMore() {
        goodsAdapter.loadMoreModule.let {
            it.loadMoreComplete()
            it.loadMoreEnd(false)
        }
    }
    private fun loadMoreData(goodsList: List<GoodsBean>) {
        goodsAdapter.loadMoreModule.loadMoreComplete()
        if (goodsList.isEmpty()) {
            endLoadMore()
            return
        }
        // Adds the page after the last current row.
        goodsAdapter.addData(goodsAdapter.data.size, goodsList)
    }
    private fun endLoadMore() {
        finishLoadMore()
    }
    private fun showRvEmpty() {
        goodsAdapter.setList(emptyList())
        goodsAdapter.setEmptyView(R.layout.goods_empty_layout)
        binding.newSaleText.visibility = View.GONE
    }
    /**
     * Shows the header again, which an earlier empty result may have hidden. An empty list returns
     * early and leaves the old rows in place.
     */
    private fun updateData(goodsList: List<GoodsBean>) {
        binding.newSaleText.visibility = View.VISIBLE
        if (goodsList.isEmpty()) return
        goodsAdapter.setList(goodsList)
        goodsAdapter.loadMoreModule.loadMoreComplete()
    }

    companion object {
        private const val SHOW_NO_GOODS = "showNoGoods"
        fun show(
            fragmentManager: FragmentManager,
            showNoGoods: Boolean = true,
            seriesId: String? = null,
            seriesName: String? = null,
            onSelectGoods: (GoodsBean) -> Unit
        ) {
            SelectGoodsDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_NO_GOODS, showNoGoods)
                    putString("SERIES_ID", seriesId)
                    putString("SERIES_NAME", seriesName)
                }
                // The callback is set only on this instance and is not stored in the arguments
                // Bundle.
                this.onSelectGoods = onSelectGoods
            }.show(fragmentManager, "SelectGoodsDialog")
        }
    }

    override var canNotScroll = true
}
