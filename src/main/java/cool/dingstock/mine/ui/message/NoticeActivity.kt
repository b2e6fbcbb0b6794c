/*
 * The signed-in user's notices (route /home/message), newest first: pull to refresh, more rows at
 * the end of the list; each row shows the notice's title, content and time.
 */
package cool.dingstock.mine.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.databinding.ItemNoticeReplyBinding
import cool.dingstock.appbase.entity.bean.home.NoticeItemEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.mine.databinding.ActivityNoticeBinding
import cool.dingstock.mine.ui.MinePageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The notice list, paged through MinePageLoader with AccountApi.messages.
 */
class NoticeActivity : VMBindingActivity<NoticeViewModel, ActivityNoticeBinding>() {

    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    /**
     * The loader is created on the first load call. Its lambdas fetch a page by key, take the rows
     * from data, stop the refresh spinner on each answer, and show the empty view when the first
     * page has no rows.
     */
    private val pages by lazy {
        // The page's nextKey is 0 on the last page.
        MinePageLoader(this, mAdapter, { key -> viewModel.accountApi.messages(key, "") }, { it.data },
            { it.nextKey?.takeIf { key -> key != 0L } },
            onAnswer = { viewBinding.swipeRefreshLayout.isRefreshing = false },
            onFirstPage = { list -> if (list.isEmpty()) showEmptyView("暂无消息") })
    }

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("消息通知")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        mAdapter.addItemBinder(NoticeItemEntity::class.java, NoticeItemBinder())
        // Reaching the end of the list loads the next page; load(false) is used for that.
        mAdapter.loadMoreModule.setOnLoadMoreListener { pages.load(false) }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = mAdapter
        // A pull to refresh and the first load both use load(true), which starts from the first
        // page.
        viewBinding.swipeRefreshLayout.setOnRefreshListener { pages.load(true) }
        showLoadingView()
        pages.load(true)
    }

    override fun initListeners() {
    }

    /** One notice: its title where the sender's name goes, its content and its time. */
    class NoticeItemBinder : BaseViewBindingItemBinder<NoticeItemEntity, ItemNoticeReplyBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): ItemNoticeReplyBinding =
            ItemNoticeReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun bindBinding(vb: ItemNoticeReplyBinding, data: NoticeItemEntity) {
            // The notice's title is shown in the view meant for a user name.
            vb.tvUserName.text = data.title
            vb.tvContent.text = data.content
            // createdAt is read as milliseconds since the epoch and formatted in a CHINA locale. A
            // new formatter is built for each row.
            vb.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(data.createdAt))
        }
    }
}
