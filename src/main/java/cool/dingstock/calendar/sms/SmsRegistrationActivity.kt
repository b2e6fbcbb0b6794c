/*
 * The raffles that take SMS registration (SmsRegistrationViewModel's products): one row a raffle,
 * pull to refresh. A row opens the SMS registration of its raffle (SmsRegistrationDialog), which
 * writes the message for the picked person and records it on the server.
 */
package cool.dingstock.calendar.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.SmsRegistrationBean
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.calendar.databinding.ActivitySmsRegistrationBinding
import cool.dingstock.calendar.databinding.CalendarItemRaffleGroupBinding
import cool.dingstock.uicommon.product.dialog.SmsRegistrationDialog

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/home/smsRegistration"])
class SmsRegistrationActivity : VMBindingActivity<SmsRegistrationViewModel, ActivitySmsRegistrationBinding>() {

    /**
     * The binder adapter picks a binder by the item's class. Only SmsRegistrationBean is
     * registered, so each product the view model emits is drawn by ProductBinder.
     */
    private val adapter = BaseBinderAdapter()

    override fun moduleTag(): String = "HOME"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        adapter.addItemBinder(SmsRegistrationBean::class.java, ProductBinder())
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        viewBinding.rv.adapter = adapter
        // A pull only asks the view model to refresh. The spinner is stopped in the products
        // observer below, so the pull ends when the next list arrives.
        viewBinding.refresh.setOnRefreshListener { viewModel.refresh() }
        viewBinding.circleActivityTopicDetailBackIcon.setOnClickListener { finish() }
        // The loading view is hidden only when products emits, so it stays up until the first list
        // arrives.
        showLoadingView()
        viewModel.fetchRegistration()
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        // Every list that is emitted ends both the first load and any pull-refresh, and replaces
        // the whole list. An empty list shows the empty view instead of rows.
        viewModel.products.observe(this) {
            hideLoadingView()
            viewBinding.refresh.finishRefresh()
            adapter.setList(it)
            if (it.isEmpty()) showEmptyView() else hideEmptyView()
        }
    }

    private fun register(product: SmsRegistrationBean) {
        // A product with no id opens nothing, because the dialog needs a raffle id.
        val raffleId = product.id ?: return
        SmsRegistrationDialog(this, raffleId).show()
    }

    /**
     * This class is inner so that the row click can call the activity's register.
     */
    private inner class ProductBinder : BaseViewBindingItemBinder<SmsRegistrationBean, CalendarItemRaffleGroupBinding>() {
        override fun provideViewBinding(parent: ViewGroup, viewType: Int): CalendarItemRaffleGroupBinding =
            CalendarItemRaffleGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBindView(vb: CalendarItemRaffleGroupBinding, data: SmsRegistrationBean) {
            vb.textView.text = data.name
            // The listener is set at each bind so that it captures the bean of the row currently
            // shown in this recycled view.
            vb.root.setOnClickListener { register(data) }
        }
    }
}
