/*
 * Shows a bottom sheet with a strategy image and one action button, loaded through
 * BuyStrategyDialogVm for the channel ids set on the fragment before it is shown. initDataEvent
 * creates the view model, copies the ids into it and builds the status view, then registers
 * observers, starts the load and shows loading. A detail result switches the sheet to content,
 * while an error switches it to the error view, whose retry repeats the same load.
 */
package cool.dingstock.bp.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.lifecycle.ViewModelProvider
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.databinding.BpBuyStrategyDialogBinding
import router.RouteBuilder
import cool.dingstock.appbase.widget.stateview.StatusView

class BpBuyStrategyDialog : BaseBottomFullViewBindingFragment<BpBuyStrategyDialogBinding>() {

    private var viewModel: BuyStrategyDialogVm? = null

    private var statusView: StatusView? = null

    /**
     * When this is left empty, neither id is copied into the view model, so the load uses whatever
     * ids the view model already holds.
     */
    var channelId: String = ""

    var moutaiChannelId: String? = null

    private fun initObserver() {
        viewModel?.apply {
            strategyDetail.observe(this@BpBuyStrategyDialog) {
                // A null detail is ignored, and the status view stays as it was.
                it?.also { entity ->
                    statusView?.showContent()
                    viewBinding.apply {
                        ivContent.loadWithPlaceholder(entity.detailImageUrl ?: "")
                        tvConfirm.text = entity.buttonName ?: ""
                        tvConfirm.setOnShakeProofClickListener {  //建议掌握(按钮防抖动快速频繁点击)
                            when {
                                // With no buttonContent the button only closes the sheet;
                                // otherwise it routes to that content and the sheet stays open.
                                entity.buttonContent.isNullOrEmpty() -> {
                                    dismiss()
                                }
                                else -> {
                                    context?.also { context ->
                                        RouteBuilder(context, entity.buttonContent ?: "").start()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            errorMessage.observe(this@BpBuyStrategyDialog) {
                statusView?.showError()
            }
        }
    }

    private fun initStatusView() {
        // An existing status view is kept; with no context it stays null, and every later
        // statusView call does nothing.
        statusView = if (statusView == null) {
            context?.let {
                StatusView.newBuilder().context(it).targetView(viewBinding.llContainer).build()
            }
        } else {
            statusView
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDataEvent() {
        viewModel = ViewModelProvider(this)[BuyStrategyDialogVm::class.java]
        if (channelId != "") {
            viewModel?.channelId = channelId
            viewModel?.moutaiChannelId = moutaiChannelId
        }
        initStatusView()
        // The observers are registered before the first load, so its result reaches them.
        initObserver()
        statusView?.setOnRetryClickListener {
            viewModel?.apply {
                // Inside apply, channelId and moutaiChannelId resolve to the view model's own
                // properties, not the fragment's.
                loadStrategyDetail(
                    channelId = channelId,
                    moutaiChannelId = moutaiChannelId
                )
            }
        }
        viewModel?.apply {
            loadStrategyDetail(
                channelId = channelId,
                moutaiChannelId = moutaiChannelId
            )
        }
        statusView?.showLoading()
    }
}
