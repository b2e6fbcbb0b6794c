/*
 * Shows a centered dialog with a title, scrollable content, and confirm and cancel buttons, all
 * filled in from a Builder. The text is copied into the views once, at construction. The click
 * handlers keep the Builder and read confirmDismiss and the listener at click time.
 */
package cool.dingstock.appbase.widget.dialog.common

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import cool.dingstock.appbase.databinding.CommonDcTitleDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

class DcTitleDialog private constructor(context: Context, builder: Builder) : BaseCenterBindingDialog<CommonDcTitleDialogLayoutBinding>(context) {

    init {
        val vb = getViewBinding()

        vb.titleTv.text = builder.title
        vb.contentTv.movementMethod = ScrollingMovementMethod.getInstance()
        vb.contentTv.text = builder.content

        vb.confirmTv.text = builder.confirmTxt
        vb.cancelTv.text = builder.cancelTxt

        vb.titleTv.text = builder.title

        // Cancel only dismisses the dialog and never calls the confirm listener.
        vb.cancelTv.setOnClickListener {
            dismiss()
        }

        // The dismiss happens before the listener runs. With confirmDismiss false, the dialog
        // stays open and the listener must close it.
        vb.confirmTv.setOnClickListener {

            if (builder.confirmDismiss) {
                dismiss()
            }

            builder.onConfirmClickListener?.onClick(vb.confirmTv)

        }

    }

    class Builder @JvmOverloads constructor(
        private val context: Context,
        var title: String? = "提示",
        var content: String? = "content",
        var confirmTxt: String = "确定",
        var cancelTxt: String = "取消",
        var onConfirmClickListener: View.OnClickListener? = null,
        var confirmDismiss: Boolean = true
    ) {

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

        fun setCancelTxt(cancelTxt: String): Builder {
            this.cancelTxt = cancelTxt
            return this
        }

        fun setOnConfirmClickListener(onConfirmClickListener: View.OnClickListener?): Builder {
            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        fun build(): DcTitleDialog {
            return DcTitleDialog(context, this)
        }

    }

}
