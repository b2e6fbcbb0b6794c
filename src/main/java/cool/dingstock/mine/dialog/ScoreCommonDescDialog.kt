/*
 * Shows a centered dialog with a title, a description and a confirm button that dismisses it;
 * callers fill both texts through setTitleAndDesc, which returns the same dialog for chaining.
 */
package cool.dingstock.mine.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog
import cool.dingstock.mine.databinding.ScoreCommonDesDialogLayoutBinding

class ScoreCommonDescDialog(context: Context) : BaseCenterBindingDialog<ScoreCommonDesDialogLayoutBinding>(context) {

    init {
        viewBinding.confirmTv.setOnClickListener {
            dismiss()
        }
        // Link-aware movement lets clickable spans in the description text react to taps.
        viewBinding.descTv.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTitleAndDesc(title: String, desc: String): ScoreCommonDescDialog {
        viewBinding.titleTv.text = title
        viewBinding.descTv.text = desc
        return this
    }
}
