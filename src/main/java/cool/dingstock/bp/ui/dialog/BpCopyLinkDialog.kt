/*
 * Shows a centered, scale-animated dialog with a guide link, a close button and an ignore option.
 * Ignore saves a boolean under "link_copy_link" and then dismisses the dialog.
 */
package cool.dingstock.bp.ui.dialog

import android.content.Context
import config.ConfigManager
import app.storage.DcConfigStore as ConfigStore
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.DialogBpCopyLinkBinding

class BpCopyLinkDialog(
    context: Context
) :
    BaseCenterBindingDialog<DialogBpCopyLinkBinding>(context, R.style.CommonDialog) {

    init {
        // Opens the page configured under the key "productLinkExplainUrl".
        viewBinding.tvRouteUseGuide.setOnClickListener { ConfigManager.getInstance().openPage(context,"productLinkExplainUrl", "") }
        viewBinding.ivCloseBpCopyLink.setOnClickListener { dismiss() }
        viewBinding.tvIgnore.setOnClickListener {
            ConfigStore.getInstance().putBoolean("link_copy_link", true)
            dismiss()
        }
        window?.setWindowAnimations(R.style.ScaleDialogAni)
    }

}
