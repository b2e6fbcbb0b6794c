/*
 * Shows a bottom sheet listing push channels, each with a button that turns pushes on or off. Once
 * the view is created, initDataEvent settles the push id, sets up the status view and observers,
 * then asks the view model to load. Loaded lists fill the adapter, errors show the retry view, and
 * switch results update a single row. Row buttons pass through VIP and restriction checks before
 * calling vm.updateSubscription with the row position, which comes back through switchState. From
 * onCreate to onDestroy the dialog is an EventBus subscriber, so a refresh event reloads the list.
 */
package cool.dalrora.monitor.dialog

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.BaseBottomSheetDialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.monitor.PushManagerEntity
import cool.dalrora.appbase.entity.event.monitor.EventRefreshMonitorPage
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.ext.needGone
import cool.dingstock.appbase.ext.setCardColorRes
import cool.dingstock.appbase.ext.setTextColorRes
import cool.dingstock.appbase.ext.setTextIf
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dalrora.monitor.R
import cool.dalrora.monitor.databinding.DialogPushManagerBinding
import cool.dingstock.monitor.dialog.PushManagerDialogVM
import cool.dingstock.monitor.databinding.ItemPushManagerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteBuilder
import cool.dingstock.appbase.widget.stateview.StatusView

/**
 * 推送管理弹窗
 */
class PushManagerDialog(override var canNotScroll: Boolean = true) :
    BaseBottomSheetDialogFragment<DialogPushManagerBinding>() {

    @SuppressLint("SetTextI18n")
    fun initDataEvent() {
        // A push id already held by the view model is kept, so categoryId is only a fallback when
        // that id is null or empty.
        if (vm.pushId.isNullOrEmpty()) {
            vm.pushId = categoryId
        }
        // The status view and observers are set up before the first load, so the first result or
        // error has a view and a listener waiting for it.
        initStatusView()
        initObserver()
        context?.let { context ->
            val emptyView = CommonEmptyView(context, "空空如也", true, false)
            // The empty view is set before any data arrives, so the adapter can show it whenever a
            // loaded list is empty.
            mAdapter.setEmptyView(emptyView)
        }
        with(binding) {
            with(rv) {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            closeIv.setOnShakeProofClickListener {
                dismiss()
            }
        }
        // Retry runs the same first load as the initial call below.
        mStatusView?.setOnRetryClickListener {
            vm.loadFirst()
        }
        vm.loadFirst()
        mStatusView?.showLoadingView()
    }

    private fun initObserver() {
        with(vm) {
            // Any error value replaces the sheet content with the error view, whose retry handler
            // was set in initDataEvent.
            errorState.observe(viewLifecycleOwner) {
                mStatusView?.showErrorView()
            }

            pushManagerList.observe(viewLifecycleOwner) { list ->
                mStatusView?.hideLoadingView()
                // setList replaces the whole adapter list on every emission.
                mAdapter.setList(list)
            }

            switchState.observe(viewLifecycleOwner) {
                // Patches only the row at the reported position, reading position and enabled as
                // they resolve in this scope, then redraws just that item.
                val bean = mAdapter.data[position] as PushManagerEntity
                bean.subscribed = enabled
                mAdapter.notifyItemChangedAt(position)
            }
        }
    }

    /**
     * Lazy, so the item binder is only created when the adapter is first used, whatever the
     * declaration order.
     */
    private val mAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            this.addItemBinder(PushManagerEntity::class.java, mItemBinder)
        }
    }

    private var mStatusView: StatusView? = null

    private fun initStatusView() {
        // Built at most once, and only while a context exists. Every later use is null-safe, so it
        // can stay null without crashing.
        if (mStatusView == null) {
            context?.let {
                mStatusView = StatusView.newBuilder()
                    .context(it)
                    .target(binding.llStateView)
                    .build()
            }
        }
    }

    var categoryId: String = ""

    internal val vm: PushManagerDialogVM by viewModels()

    private val mItemBinder by lazy {
        object :
            BaseViewBindingItemBinder<PushManagerEntity, ItemPushManagerBinding>() {

            override fun onConvert(holder: ViewBindingVH<ItemPushManagerBinding>, data: PushManagerEntity) {
                super.onConvert(holder, data)

                with(holder.binding) {
                    iv.load(data.iconUrl)
                    tvName.text = data.name
                    root.setOnShakeProofClickListener {
                        RouteBuilder(context, MonitorConstant.Uri.MONITOR_DETAIL)
                            .putExtra("channelId", data.id)
                            .start()
                    }
                    // The description text is shown only when both the custom-rule flag and
                    // subscribed are exactly true. A null value counts as false.
                    tvDesc.setTextIf(
                        data.customRuleEffective == true && data.subscribed == true,
                        "已自定义规则"
                    )

                    // VIP status is read once at bind time, and both the button style and the
                    // click branches below use this captured value.
                    val isVip = DcAccountManager.getCurrentUser()?.isVip
                    // Example: subscribed true, isVip false, restricted true gives the locked
                    // style. An unknown VIP status while unsubscribed counts as non-VIP; a null
                    // subscribed matches no branch and leaves the views as they were.
                    when {
                        // 已开启推送 非VIP受限 按钮为VIP开启推送
                        data.subscribed == true && isVip == false && data.restricted == true ->
                            showLockedOpenButton(holder.binding)

                        // 已开启推送 其他情况 按钮为推送中
                        data.subscribed == true ->
                            showPushingButton(holder.binding)

                        // 未开启推送 VIP 按钮为开启推送
                        data.subscribed == false && isVip == true ->
                            showOpenPushButton(holder.binding)

                        // 未开启推送 非VIP受限 按钮为VIP开启推送
                        data.subscribed == false && isVip != true && data.restricted == true ->
                            showLockedOpenButton(holder.binding)

                        // 未开启推送 非VIP不受限 按钮为开启推送
                        data.subscribed == false && isVip != true && data.restricted == false ->
                            showOpenPushButton(holder.binding)
                    }

                    // 按钮点击切换推送状态
                    cardBtn.setOnShakeProofClickListener {
                        // Branch order matters. The locked subscribed case must be tested before
                        // the general subscribed case, or restricted non-VIP users would
                        // unsubscribe instead of seeing the VIP prompt.
                        when {
                            // 已开启推送 非VIP受限
                            data.subscribed == true && isVip == false && data.restricted == true ->
                                showOpenVipHintDialog()

                            // 已开启推送 其他情况 关闭推送
                            data.subscribed == true -> {
                                AnalyticsTracker.onEventWithParams(
                                    "MonitorP_click_Cancel_PushButton",
                                    "ChannelName", data.name,
                                    "source", "推送管理弹窗"
                                )
                                // The layout position is sent along so the later switchState
                                // result can find this row. A missing id is sent as an empty
                                // string.
                                vm.updateSubscription(data.id ?: "", false, holder.layoutPosition)
                            }

                            // 未开启推送 不受限
                            data.subscribed == false && data.restricted == false ->
                                vm.updateSubscription(data.id ?: "", true, holder.layoutPosition)

                            // 未开启推送 受限 仅VIP可开启
                            data.subscribed == false && data.restricted == true -> {
                                // Unlike the other branches, this one reads VIP status again at
                                // click time. A user who became VIP after the row was bound can
                                // therefore subscribe without a rebind.
                                if (DcAccountManager.getCurrentUser()?.isVip == true) {
                                    vm.updateSubscription(data.id ?: "", true, holder.layoutPosition)
                                } else {
                                    showOpenVipHintDialog()
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Left empty because all binding is done in onConvert.
             */
            override fun bindBinding(vb: ItemPushManagerBinding, data: PushManagerEntity) {

            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemPushManagerBinding {
                return ItemPushManagerBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            /**
             * The open style hides the VIP icon with needGone(true), while the locked style passes
             * false to keep it visible. Both styles use the same label.
             */
            fun showOpenPushButton(binding: ItemPushManagerBinding) {
                binding.ivVip.needGone(true)
                binding.tvState.text = "开启推送"
                binding.cardBtn.setCardColorRes(R.color.monitor_bg_button_green)
                binding.tvState.setTextColorRes(R.color.color_blue)
            }

            fun showLockedOpenButton(binding: ItemPushManagerBinding) {
                binding.ivVip.needGone(false)
                binding.tvState.text = "开启推送"
                binding.cardBtn.setCardColorRes(R.color.bg_vip_card)
                binding.tvState.setTextColorRes(R.color.common_vip)
            }

            fun showPushingButton(binding: ItemPushManagerBinding) {
                binding.ivVip.needGone(true)
                binding.tvState.text = "推送中"
                binding.cardBtn.setCardColorRes(R.color.color_sec_bg)
                binding.tvState.setTextColorRes(R.color.c9fa5b3)
            }
        }
    }

    /**
     * Records the popup event, then opens the VIP route as a dialog, but only while a context is
     * available.
     */
    fun showOpenVipHintDialog() {
        AnalyticsTracker.onEvent("VipPopup", "source", "开启推送按钮")
        context?.let {
            RouteBuilder(it, MonitorConstant.Uri.MONITOR_DIALOG_VIP)
                .asDialog()
                .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers before the base onCreate, and onDestroy unregisters, so refreshPage can be
        // called at any point in between.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The navigation bar colour is set in onStart, when the dialog window exists and the
        // fragment is attached, so requireContext does not throw here.
        StatusBarUtils.setNavigationBarColor(
            dialog?.window, requireContext().getColor(R.color.white)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view setup relies on binding, so it runs only after the base class has created the
        // view.
        initDataEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPage(event: EventRefreshMonitorPage?) {
        vm.loadFirst()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
