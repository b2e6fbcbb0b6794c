/*
 * Shows a paged list of receive records with pull-to-refresh and automatic load-more, backed by
 * ReceivingRecordViewModel. initViewAndEvent attaches the adapter and starts the first refresh. In
 * the view model, firstPageData replaces the list or shows the empty view, and nextPageData
 * appends rows. Both of them close the loading and refresh indicators. Tapping a record opens a
 * logistics dialog, and its copy action puts the given number on the clipboard and shows a toast.
 */
package cool.dingstock.box.ui.activity.record

import cool.dingstock.appbase.router.DcRouter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.AccountConstant
import cool.dingstock.appbase.dialog.LogisticsInfoDialog
import cool.dingstock.appbase.entity.bean.box.ReceiveRecordEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.ClipboardHelper
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.box.databinding.ActivityReceivingRecordBinding
import cool.dingstock.box.itemView.ReceivingRecordItemBinder
import cool.dingstock.lib_base.util.ToastUtil

/**
 * Registers the screen with the router under this URI path, so DcRouter-style navigation can open
 * it.
 */
@RouterUri(scheme = "https", host = "app.example", path = ["/box/receivingRecord"])
class ReceivingRecordActivity :
    VMBindingActivity<ReceivingRecordViewModel, ActivityReceivingRecordBinding>() {

    /**
     * This is the only adapter for the list. It starts empty and gets setList for a first page and
     * addData for each later page.
     */
    private val recordAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    private val recordItemBinder by lazy { ReceivingRecordItemBinder() }

    override fun moduleTag(): String {
        return "Box"
    }

    private fun setupLoadMore() {
        recordAdapter.loadMoreModule.apply {
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
            // Lets load-more fire before the user reaches the very last row.
            // isEnableLoadMoreIfNotFullPage also lets a first page that does not fill the screen
            // request more.
            preLoadNumber = 5
            setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }
    }

    /**
     * A retry from the error state restarts from the first page rather than repeating the failed
     * request.
     */
    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        showLoadingView()
        loadData(true)
    }

    override fun showEmptyView() {
        val emptyView = CommonEmptyView(context)
        emptyView.setText("空空如也")
        recordAdapter.setEmptyView(emptyView)
        // Clears all rows so the adapter falls back to the empty view set just above.
        recordAdapter.setList(emptyList())
    }

    /**
     * isFirst only decides whether the full-screen loading view appears. Pull-to-refresh passes
     * false, so only its own header shows progress. Either way the view model restarts paging from
     * an empty cursor.
     */
    private fun loadData(isFirst: Boolean) {
        if (isFirst) {
            showLoadingView()
        }
        viewModel.refresh()
    }

    private fun appendRecords(list: List<ReceiveRecordEntity>?) {
        // A null or empty page is treated as the end of the data. Load-more is closed off instead
        // of adding rows, and this includes the empty list posted after a failed request.
        if (list.isNullOrEmpty()) {
            finishLoadMore()
        } else {
            recordAdapter.addData(list)
            recordAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun initRV() {
        recordItemBinder.setClickListener(object :
            ReceivingRecordItemBinder.ClickListener {
            override fun onItemClick(entity: ReceiveRecordEntity) {
                LogisticsInfoDialog(context).setRecord(entity).show()
            }

            override fun onCopyClick(number: String) {
                ClipboardHelper.copyText(this@ReceivingRecordActivity, number) {
                    ToastUtil.getInstance().showShortToast(this@ReceivingRecordActivity, "复制成功")
                }
            }

        })

        recordAdapter.addItemBinder(ReceiveRecordEntity::class.java, recordItemBinder)
        viewBinding.rv.adapter = recordAdapter
        viewBinding.rv.layoutManager =
            LinearLayoutManager(this)
    }

    private fun finishLoadMore() {
        recordAdapter.loadMoreModule.let {
            it.loadMoreComplete()
            // Marks that no more pages exist. The false argument keeps the end footer shown
            // instead of hiding it.
            it.loadMoreEnd(false)
        }
    }

    /**
     * Runs for both first and next pages, so a load-more response also ends any pull-to-refresh in
     * progress.
     */
    private fun finishRefreshing() {
        hideLoadingView()
        viewBinding.dataRefresh.finishRefresh()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtils.setLightStatusBar(this)
    }

    override fun initListeners() {
        viewBinding.backIv.setOnShakeProofClickListener { finish() }
        viewBinding.tvRightTitle.setOnShakeProofClickListener {
            DcRouter(AccountConstant.Uri.RECEIVING_ADDRESS).start()
        }
    }

    override fun initStatusView() {
        // Built only once, and it wraps llRoot for the loading and error states used by
        // showLoadingView and onStatusViewErrorClick.
        if (statusView == null) {
            statusView = StatusView.newBuilder().with(this)
                .wrapView(viewBinding.llRoot).build()
        }
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        setupLoadMore()
        viewModel.firstPageData.observe(this) {
            finishRefreshing()
            // An empty first page, whether returned by the server or posted on failure, shows the
            // empty view instead of an empty list.
            if (it.isNullOrEmpty()) {
                showEmptyView()
            } else {
                recordAdapter.setList(it)
            }
        }
        viewModel.nextPageData.observe(this) {
            finishRefreshing()
            appendRecords(it)
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The adapter is attached before the first refresh, so the first page has somewhere to go.
        initRV()
        showLoadingView()
        viewBinding.dataRefresh.setOnRefreshListener {
            loadData(false)
        }
        loadData(true)
    }

}
