/*
 * Shows a bottom sheet that lists selected deals for one series in a paged RecyclerView.
 * initDataEvent gets the ViewModel, sets up the list and its observers, and then calls loadDeals
 * with seriesId. setSeriesID must therefore run before initDataEvent, or the empty default is
 * sent. selectedDeals replaces the list, and moreDeals appends a page or ends paging when it is
 * empty.
 */
package cool.dingstock.shoes.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.shoes.DealSelectedEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.shoes.databinding.SelectedDealDialogLayoutBinding
import cool.dingstock.shoes.item.SelectedDealItemBinder

class SelectedDealDialog : BaseBottomFullViewBindingFragment<SelectedDealDialogLayoutBinding>() {
    private var viewModel: SelectedDealDialogViewModel? = null
    /**
     * Built lazily; the first access also creates itemBinder, sets its tracking event and
     * registers it for DealSelectedEntity rows.
     */
    val adapter : DcBaseBinderAdapter by lazy {
        DcBaseBinderAdapter(ArrayList()).apply {
            itemBinder.trackEvent = "ShoeseStoreP_click_TransactionShose"
            addItemBinder(DealSelectedEntity::class.java,itemBinder,null)
        }
    }
    private val itemBinder: SelectedDealItemBinder by lazy {
        SelectedDealItemBinder()
    }

    private var seriesId: String = ""

    private fun initBaseViewModelObserver() {
        viewModel?.apply {
            selectedDeals.observe(this@SelectedDealDialog){
                // A null or empty first page leaves the adapter untouched, so the empty view
                // stays.
                if (!it.isNullOrEmpty()){
                    adapter.setList(it)
                }
            }

            moreDeals.observe(this@SelectedDealDialog){
                // An empty page stops further load-more calls; a non-empty one is appended and the
                // loading state is reset so the next page can trigger.
                if (it.isNullOrEmpty()){
                    adapter.loadMoreModule.loadMoreEnd(false)

                }else{
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }

        }
    }

    private fun initRv(){
        context?.let {
            val emptyView = CommonEmptyView(it, "暂无数据", true, false)
            adapter.setEmptyView(emptyView)
        }

        adapter.loadMoreModule.apply {
            isAutoLoadMore = true
            // Paging does not start while the first page fails to fill the screen; with
            // preLoadNumber 5, the next page loads when the list scrolls to within five items of
            // its end.
            isEnableLoadMoreIfNotFullPage = false
            preLoadNumber = 5
            setOnLoadMoreListener {
                viewModel?.loadMoreDeals(seriesId)
            }
        }

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(getContext())

    }

    @SuppressLint("SetTextI18n")
    override fun initDataEvent() {

        // Scoped to this fragment and created before initRv and the observers, because both reach
        // it through the safe call.
        viewModel = ViewModelProvider(this).get(SelectedDealDialogViewModel::class.java)
        initRv()
        initBaseViewModelObserver()

        viewBinding.closeIcon.setOnShakeProofClickListener {
            dismiss()
        }

        viewModel?.loadDeals(seriesId)
    }

    fun setSeriesID(id: String) {
        seriesId = id
    }
}
