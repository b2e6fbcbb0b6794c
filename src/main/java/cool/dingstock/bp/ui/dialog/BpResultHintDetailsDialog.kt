/*
 * Shows the title, cause, suggestion and image of the HintItem assigned before the sheet is shown.
 * With no item the views keep what the layout gives them, and only the confirm button works, which
 * closes the sheet.
 */
package cool.dingstock.bp.ui.dialog

import androidx.fragment.app.BaseBottomFullViewBindingFragment
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.databinding.BpResultHintDetailsLayoutBinding
import cool.dingstock.bp.ui.item.HintItem

class BpResultHintDetailsDialog: BaseBottomFullViewBindingFragment<BpResultHintDetailsLayoutBinding>() {


    var hintItem: HintItem ?=null
    override fun initDataEvent() {
        viewBinding.confirmButton.setOnShakeProofClickListener {
            dismiss()
        }

        hintItem?.also {
            viewBinding.apply {
                titleTv.text = it.title
                causeTv.text = it.cause
                suggestTv.text = it.suggest
                imgIv.setImageResource(it.imgResId)
            }
        }
    }
}
