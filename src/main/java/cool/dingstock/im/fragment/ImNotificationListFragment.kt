/*
 * One tab of the notice index: the user's notices of one type, newest first, with pull to refresh
 * and paging.
 */
package cool.dingstock.im.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.home.NoticeItemEntity
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.im.databinding.FragmentNotificationListLayoutBinding
import cool.dingstock.im.viewmodel.ImNotificationViewModel

class ImNotificationListFragment :
    VmBindingLazyFragment<ImNotificationViewModel, FragmentNotificationListLayoutBinding>() {

    /**
     * Lazy, so it is built on first use in initVariables; it renders only NoticeItemEntity items,
     * through NoticeBinder.
     */
    private val adapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply { addItemBinder(NoticeItemEntity::class.java, NoticeBinder()) }
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // The type is set on the view model before refresh runs below. A fragment created without
        // newInstance gets an empty type.
        viewModel.type = arguments?.getString(KEY_TYPE) ?: ""
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        // firstPage replaces the whole list and morePage appends to it, so the view model decides
        // which kind of page each result is. Each observer also ends its matching refresh or
        // load-more spinner.
        viewModel.firstPage.observe(viewLifecycleOwner) {
            viewBinding.refreshLayout.finishRefresh()
            adapter.setList(it)
        }
        viewModel.morePage.observe(viewLifecycleOwner) {
            viewBinding.refreshLayout.finishLoadMore()
            adapter.addData(it)
        }
        // The first page is requested only after both observers are registered.
        viewModel.refresh()
    }

    override fun initListeners() {
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewBinding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
    }

    /** A notice: its title over its content. */
    private class NoticeBinder : BaseItemBinder<NoticeItemEntity, BaseViewHolder>() {
        override fun convert(holder: BaseViewHolder, data: NoticeItemEntity) {
            // These ids are the two text views of the platform's simple_list_item_2, which
            // onCreateViewHolder inflates.
            holder.getView<TextView>(android.R.id.text1).text = data.title
            holder.getView<TextView>(android.R.id.text2).text = data.content
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * Create the fragment through this, because the type travels in the arguments and so
         * survives the fragment being recreated.
         */
        fun newInstance(type: String) = ImNotificationListFragment().apply {
            arguments = Bundle().apply { putString(KEY_TYPE, type) }
        }
    }
}
