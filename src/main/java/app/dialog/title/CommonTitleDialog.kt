/*
 * Shows a centered dialog with a title, scrollable content and a single confirm button. Callers
 * set the title, content, confirm text, listener and dismiss flag through chained with* calls,
 * then call build(), which hands the builder itself to the dialog. The dialog's init copies the
 * texts into the view binding and wires the confirm click.
 */
package app.dialog.title

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import cool.dingstock.appbase.databinding.CommonTitleDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

/**
 * 通用的带标题的dialog
 */
class CommonTitleDialog(
        context: Context,
        builder: CommonTitleDialogBuilder
) : BaseCenterBindingDialog<CommonTitleDialogLayoutBinding>(context) {
    init {
        viewBinding.apply {
            this.title.text = builder.title
            // ScrollingMovementMethod lets long content scroll inside the text view instead of
            // stretching the dialog.
            this.contentTv.movementMethod = ScrollingMovementMethod.getInstance()
            this.contentTv.text = builder.content
            this.confirmTv.text = builder.confirmTxt
            this.confirmTv.setOnClickListener {
                // Dismissal happens before the listener runs, so with confirmDismiss true the
                // listener acts on an already dismissed dialog; with false the dialog stays open.
                if (builder.confirmDismiss)
                    dismiss()
                builder.onConfirmClickListener?.onClick(confirmTv)
            }
        }
    }

    class CommonTitleDialogBuilder(
            val context: Context,
            var title: String? = null,
            var content: String? = null,
            var confirmTxt: String = "好的",
            var onConfirmClickListener: View.OnClickListener? = null,
            var confirmDismiss: Boolean = true
    ) {
        /**
         * This one-argument constructor gives a different default confirm text than the primary
         * constructor's default.
         */
        constructor(context: Context) : this(context, null, null, "我知道了", null, true)

        /**
         * Title, content and confirm text are read once in init, but confirmDismiss and the
         * listener are read at click time, so later builder changes to those two still take
         * effect.
         */
        fun build(): CommonTitleDialog = CommonTitleDialog(context, this)

        /**
         * 确定按钮文字
         */
        fun withConfirmTxt(s: String): CommonTitleDialogBuilder = apply { confirmTxt = s }


        /**
         * 弹出框文字
         */
        fun withContent(content: String?): CommonTitleDialogBuilder = apply { this.content = content }


        fun withTitle(s: String): CommonTitleDialogBuilder = apply { title = s }

        /**
         * 确定按钮
         */
        fun withConfirmClickListener(listener: View.OnClickListener?): CommonTitleDialogBuilder =
                apply {
                    onConfirmClickListener = listener
                }
    }
}
