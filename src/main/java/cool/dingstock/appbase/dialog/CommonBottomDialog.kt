/*
 * Bottom sheet fragment showing a single text view that acts as its button. initDataEvent reads
 * textContent and onBtnClick, so set both before it runs.
 */
package cool.dingstock.appbase.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import cool.dingstock.appbase.databinding.DialogCommonBottomBinding
import cool.dingstock.appbase.util.setOnShakeProofClickListener

class CommonBottomDialog : BaseBottomFullViewBindingFragment<DialogCommonBottomBinding>() {
    var onBtnClick: (() -> Unit)? = null
    var textContent: String = ""

    @SuppressLint("SetTextI18n")
    override fun initDataEvent() {
        viewBinding.run {
            tv.text = textContent
            tv.setOnShakeProofClickListener {
                // With no callback set, a tap only dismisses.
                onBtnClick?.invoke()
                dismiss()
            }
        }

    }


}
