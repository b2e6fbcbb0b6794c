/*
 * Bottom sheet that lists topics and returns the user's pick through ChooseTopicListener.
 * initViewAndEvent builds a MultiTypeAdapter over dataList, with a String header row for no topic
 * and TalkTopicEntity rows, wrapped in a LoadMoreWrapper. fetchData asks ChooseTopicViewModel for
 * the first page, and asyncUI turns its LiveData into list changes. Refreshes replace dataList,
 * load-more pages append to it, and an empty later page switches paging off. Any choice, including
 * none, calls the listener and dismisses the sheet.
 */
package cool.dingstock.find.ui.dialog.choose

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.adapter.multiadapter.core.MultiTypeAdapter
import cool.dingstock.appbase.adapter.multiadapter.core.OnItemClickListener
import cool.dingstock.appbase.adapter.multiadapter.wrapper.LoadMoreWrapper
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.find.R
import cool.dalrora.find.databinding.FragmentChooseTopicBinding
import cool.dingstock.uicommon.find.list.TopicItemView

class ChooseTopicFragment : BaseBottomFullViewBindingFragment<FragmentChooseTopicBinding>() {

    /**
     * 话题底部弹窗
     */

    private lateinit var chooseTopicViewModel: ChooseTopicViewModel

    /**
     * Shared with the adapter by reference: it is changed in place and then the wrapper is
     * notified, so it must not be reassigned.
     */
    private var dataList: MutableList<Any> = ArrayList()

    private var chooseTopicAdapter: MultiTypeAdapter? = null

    private var loadMoreAdapter: LoadMoreWrapper? = null

    /**
     * Set by the caller; cleared in onDestroyView so the sheet stops holding it once its view is
     * gone.
     */
    var chooseTopicListener: ChooseTopicListener? = null

    @SuppressLint("CheckResult")
    override fun initDataEvent() {

        // Views and adapters are set up before the first fetch and before the observers attach, so
        // list updates reach an adapter already bound to the RecyclerView.
        initViewAndEvent();
        fetchData();
        asyncUI();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the view model and its loaded pages live as long as the
        // sheet.
        chooseTopicViewModel = ViewModelProvider(this)
            .get(ChooseTopicViewModel::class.java)
    }

    override fun onDestroyView() {
        chooseTopicListener = null
        super.onDestroyView()
    }

    private fun fetchData() {
        chooseTopicViewModel.fetchTopicList()
    }

    private fun asyncUI() {
        chooseTopicViewModel.refreshTopics.observe(
            viewLifecycleOwner
        ) { data: List<TalkTopicEntity> ->
            loadMoreAdapter?.resetLoadMore()
            dataList.clear()
            // The placeholder string takes position 0 and maps to ChooseHeaderItemView, so topics
            // start at position 1.
            dataList.add("header")
            dataList.addAll(data)
            // Paging starts disabled in initViewAndEvent and is enabled only after the first
            // refresh arrives.
            loadMoreAdapter?.setLoadMoreEnabled(true)
            loadMoreAdapter?.loadMoreComplete()
            loadMoreAdapter?.notifyDataSetChanged()
        }
        chooseTopicViewModel.loadMoreTopics.observe(
            viewLifecycleOwner
        ) { data: List<TalkTopicEntity> ->
            addDataList(data)
        }
        chooseTopicViewModel.requestState.observe(
            viewLifecycleOwner
        ) { state ->
            finishRefresh()
            // Error and Empty split on isRefresh: a failed later page goes to showToastShort, and
            // an empty later page turns load-more off.
            when (state) {
                is RequestState.Error -> {
                    if (state.isRefresh)
                        showErrorView(state.errorMsg.orEmpty())
                    else
                        showToastShort(state.errorMsg.orEmpty())
                }
                is RequestState.Empty -> {
                    if (state.isRefresh)
                        showEmptyView()
                    else closeLoadMore()
                }
                else -> {
                }
            }

        }
    }

    private fun initViewAndEvent() {
        viewBinding.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
            AnalyticsTracker.trackEvent("Editor_click_icon_topic", "关闭")
        }
        chooseTopicAdapter = MultiTypeAdapter(dataList)
        val headerItemView = ChooseHeaderItemView()
        headerItemView.onSelectedNothing = object : OnSelectedNothing {
            override fun onNothingSelected() {
                resultBack(null)
                AnalyticsTracker.trackEvent("Editor_click_icon_topic", "不发布到任何话题")
            }
        }
        chooseTopicAdapter?.register(String::class.java, headerItemView)
        chooseTopicAdapter?.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(itemView: View?, parent: RecyclerView.ViewHolder?, entity: Any, position: Int) {
                if (entity is TalkTopicEntity) {
                    resultBack(entity)
                }
            }
        })
        chooseTopicAdapter?.register(TalkTopicEntity::class.java, TopicItemView())
        // The wrapper holds the typed adapter and adds the trailing loading row; the RecyclerView
        // is given the wrapper, not the inner adapter.
        loadMoreAdapter = LoadMoreWrapper(chooseTopicAdapter!!)
        loadMoreAdapter?.setLoadMoreView(R.layout.default_loading)
        loadMoreAdapter?.setOnLoadMoreListener(object : LoadMoreWrapper.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMore()
            }
        })
        loadMoreAdapter?.setLoadMoreEnabled(false)
        viewBinding.chooseCircleRv.apply {
            adapter = loadMoreAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    @SuppressLint("CheckResult")
    fun resultBack(data: TalkTopicEntity?) {
        // Null data means the user chose no topic from the header row.
        if (chooseTopicListener != null) {
            chooseTopicListener?.onTopicChosen(data)
        }
        dismissAllowingStateLoss()
    }

    private fun loadMore() {
        chooseTopicViewModel.loadMore()
    }

    private fun addDataList(data: List<TalkTopicEntity>) {
        dataList.addAll(data)
        loadMoreAdapter?.loadMoreComplete()
        loadMoreAdapter?.notifyDataSetChanged()
    }

    private fun showEmptyView() {

    }

    private fun showErrorView(errorMsg: String) {

    }

    private fun closeLoadMore() {
        loadMoreAdapter?.setLoadMoreEnabled(false)
    }

    private fun finishRefresh() {

    }

    private fun showToastShort(errorMsg: String) {

    }

}
