/*
 * Shows a centered confirmation dialog with a title, scrollable content, two button labels and an
 * optional confirm action, all taken from a mutable Builder. The Builder's fluent setters return
 * the same instance, and build() hands it to the private constructor. Labels are copied into the
 * view binding once, at construction, but the click handlers keep the Builder and read it on each
 * click.
 */
package app.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import cool.dingstock.appbase.databinding.CommonDcTitleDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

class ConfirmDialog private constructor(
    context: Context,
    builder: Builder
) : BaseCenterBindingDialog<CommonDcTitleDialogLayoutBinding>(context) {

    init {
        viewBinding.let { binding ->
            binding.titleTv.text = builder.title
            // Lets content longer than the view's height scroll inside the text view.
            binding.contentTv.movementMethod = ScrollingMovementMethod.getInstance()
            binding.contentTv.text = builder.content
            binding.confirmTv.text = builder.confirmTxt
            binding.cancelTv.text = builder.cancelTxt
            binding.titleTv.text = builder.title
            binding.cancelTv.setOnClickListener { view -> onCancelClick(view) }
            binding.confirmTv.setOnClickListener { view -> onConfirmClick(builder, binding, view) }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Reads confirmDismiss and the listener on every click, so Builder changes made after build()
     * still apply here. The dialog closes before the listener runs, and the listener receives the
     * confirm view.
     */
    private fun onConfirmClick(builder: Builder, binding: CommonDcTitleDialogLayoutBinding, view: View) {
        if (builder.confirmDismiss) {
            dismiss()
        }
        builder.onConfirmClickListener?.onClick(binding.confirmTv)
    }

    class Builder @JvmOverloads constructor(
        val context: Context,
        var title: String? = "提示",
        var content: String? = "content",
        var confirmTxt: String = "确定",
        var cancelTxt: String = "取消",
        var onConfirmClickListener: View.OnClickListener? = null,
        var confirmDismiss: Boolean = true
    ) {
        /**
         * Every call makes a new dialog that shares this Builder instance.
         */
        fun build(): ConfirmDialog {
            return ConfirmDialog(context, this)
        }

        fun withCancelText(cancelTxt: String): Builder {
            this.cancelTxt = cancelTxt
            return this
        }

        fun withConfirmText(confirmTxt: String): Builder {
            this.confirmTxt = confirmTxt
            return this
        }

        fun withContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun withConfirmListener(listener: View.OnClickListener?): Builder {
            this.onConfirmClickListener = listener
            return this
        }

        fun withTitle(title: String): Builder {
            this.title = title
            return this
        }
    }
}
