/*
 * Confirm-or-cancel centered dialog whose message can be replaced and whose confirm button runs a
 * caller-supplied callback; both buttons close it, and all wiring happens once in onCreate.
 */
package locationtips

import android.content.Context
import android.os.Bundle
import cool.dingstock.appbase.databinding.CoreViewLocationTipsBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

class LocationTipsDialog(
    context: Context,
    val title: String = "",
    val desc: String = "",
    val onConfirm: () -> Unit,
) : BaseCenterBindingDialog<CoreViewLocationTipsBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent) // only the layout's box shows over the dimmed page
        // An empty desc leaves the layout's own message text in place, so callers can omit it to
        // keep the default wording.
        if (desc.isNotEmpty()) viewBinding.tvMessage.text = desc
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        viewBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it sees the dialog still showing; cancel only
            // dismisses and never invokes onConfirm.
            onConfirm.invoke()
            dismiss()
        }
    }
}
