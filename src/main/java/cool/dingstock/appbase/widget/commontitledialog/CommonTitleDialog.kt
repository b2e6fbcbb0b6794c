/*
 * Shows a centered dialog with a title, scrollable content and one confirm button, all filled in
 * from a Builder. The dialog reads the text fields once, while it is being built, but it keeps the
 * Builder and reads confirmDismiss and the listener only when confirm is clicked.
 */
package cool.dingstock.appbase.widget.commontitledialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import cool.dingstock.appbase.databinding.CommonTitleDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

class CommonTitleDialog private constructor(context: Context, builder: Builder) : BaseCenterBindingDialog<CommonTitleDialogLayoutBinding>(context) {

    init {
        val vb = getViewBinding()
        vb.title.text = builder.title
        // Lets long content scroll inside the text view.
        vb.contentTv.movementMethod = ScrollingMovementMethod.getInstance()
        vb.contentTv.text = builder.content

        vb.confirmTv.text = builder.confirmTxt

        // On a click, the dialog is dismissed first when confirmDismiss is true, then the listener
        // runs. Changing the Builder's listener after build() still takes effect.
        vb.confirmTv.setOnClickListener {

            if (builder.confirmDismiss) {
                dismiss()
            }

            builder.onConfirmClickListener?.onClick(vb.confirmTv)

        }
    }

    class Builder(
        private val context: Context,
        var title: String?,
        var content: String?,
        var confirmTxt: String,
        var onConfirmClickListener: View.OnClickListener?,
        var confirmDismiss: Boolean
    ) {

        /**
         * The defaults are no title or content, a fixed confirm label, no listener, and
         * dismiss-on-confirm. confirmDismiss has no setter, so only the primary constructor can
         * change it.
         */
        constructor(context: Context) : this(context, null, null, "我知道了", null, true)

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setConfirmTxt(confirmTxt: String): Builder {
            this.confirmTxt = confirmTxt
            return this
        }

        fun setOnConfirmClickListener(onConfirmClickListener: View.OnClickListener?): Builder {
            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        fun build(): CommonTitleDialog {
            return CommonTitleDialog(context, this)
        }

    }

}
