package cool.dingstock.appbase.widget.dialog.common

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import cool.dingstock.appbase.databinding.CommonDcTitleDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

/**
 * Title, content and button texts are set once at construction. confirmDismiss and the listener
 * are read on each confirm click.
 */
class DcTitleDialog private constructor(context: Context, builder: Builder) : BaseCenterBindingDialog<CommonDcTitleDialogLayoutBinding>(context) {

    init {
        val vb = h()

        vb.x.text = builder.title
        vb.w.movementMethod = ScrollingMovementMethod.getInstance()
        vb.w.text = builder.content

        vb.v.text = builder.confirmTxt
        vb.t.text = builder.cancelTxt

        vb.x.text = builder.title

        // Cancel only dismisses; no listener is called for it.
        vb.t.setOnClickListener {
            dismiss()
        }

        vb.v.setOnClickListener {

            // When true, the dialog is dismissed before the listener runs. When false it stays
            // open and the listener alone handles the click.
            if (builder.confirmDismiss) {
                dismiss()
            }

            builder.onConfirmClickListener?.onClick(vb.v)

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
