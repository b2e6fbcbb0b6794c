/*
 * Centered dialog that shows a title and a description set through setContent; the confirm button
 * only dismisses it.
 */
package cool.dingstock.mine.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog
import cool.dingstock.mine.databinding.ScoreCommonDesDialogLayoutBinding

class ScoreCommonDesDialog(context: Context) : BaseCenterBindingDialog<ScoreCommonDesDialogLayoutBinding>(context) {
    init {
        viewBinding.confirmTv.setOnClickListener {
            dismiss()
        }
        // Lets link spans in the description text respond to taps.
        viewBinding.descTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns the same dialog so that callers can chain show() after it.
     */
    fun setContent(title: String, desc: String): ScoreCommonDesDialog {
        viewBinding.titleTv.text = title
        viewBinding.descTv.text = desc
        return this
    }

}
