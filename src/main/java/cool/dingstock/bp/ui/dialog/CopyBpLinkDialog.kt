/*
 * Centered dialog, with a scale animation, about copied flash-sale links, offering a guide opened
 * from a configured URL, a close button and an ignore option that stores a flag before dismissing.
 */
package cool.dingstock.bp.ui.dialog

import android.content.Context
import android.view.View
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog
import cool.dingstock.appbase.net.mobile.MobileHelper
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.DialogBpCopyLinkBinding
import cool.dingstock.lib_base.stroage.ConfigSPHelper

/**
 * @Description: 秒杀链接复制提示
 */
class CopyBpLinkDialog(context: Context) : BaseCenterBindingDialog<DialogBpCopyLinkBinding>(context, R.style.CommonDialog) {

    init {
        getViewBinding().tvRouteUseGuide.setOnClickListener { onExplainClick(context, it) }
        getViewBinding().ivCloseBpCopyLink.setOnClickListener(::onCloseClick)
        getViewBinding().tvIgnore.setOnClickListener(::onNoRemindClick)
        window?.apply {
            this.setWindowAnimations(R.style.ScaleDialogAni)
        }
    }

    private fun onExplainClick(context: Context, view: View) {
        // The target address is looked up by the config key productLinkExplainUrl, not written
        // here.
        MobileHelper.getInstance().openConfigUrl(context, "productLinkExplainUrl", "")
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onNoRemindClick(view: View) {
        // Stores link_copy_link as true; the dialog itself never reads it, so it only matters
        // where callers check it before showing.
        ConfigSPHelper.getInstance().save("link_copy_link", true)
        dismiss()
    }
}
