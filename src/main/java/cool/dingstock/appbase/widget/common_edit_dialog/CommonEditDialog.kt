/*
 * A centered dialog with a title, one text field and cancel/confirm buttons. The confirm listener
 * gets the field and the dialog and decides itself whether to dismiss (the box bag's exchange
 * code input).
 */
package cool.dingstock.appbase.widget.common_edit_dialog

import android.content.Context
import android.widget.EditText
import cool.dingstock.appbase.databinding.CommonEditDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

/**
 * The private constructor means every dialog comes from Builder.build. init reads the builder's
 * values once, so later builder changes do not reach a built dialog.
 */
class CommonEditDialog private constructor(context: Context, builder: Builder) :
    BaseCenterBindingDialog<CommonEditDialogLayoutBinding>(context) {

    interface OnConfirmClickListener {
        fun onConfirmClick(editText: EditText, dialog: CommonEditDialog)
    }

    init {
        val vb = getViewBinding()
        vb.titleText.text = builder.title
        vb.editText.hint = builder.hint
        vb.cancelText.text = builder.cancelText
        vb.confirmText.text = builder.confirmText
        setCancelable(builder.cancelable)
        // Cancel always dismisses.
        vb.cancelText.setOnClickListener { dismiss() }
        vb.confirmText.setOnClickListener {
            // onConfirmClick returns Unit, which is never null, so the Elvis branch runs only when
            // no listener is set. In that case confirm just dismisses. With a listener, the dialog
            // stays open unless the listener dismisses it, for example after checking the entered
            // code.
            builder.onConfirmClickListener?.onConfirmClick(vb.editText, this) ?: dismiss()
        }
    }

    /**
     * Each setter returns the same builder for chaining, and the properties can also be assigned
     * directly.
     */
    class Builder(private val context: Context) {
        var title: String? = null
        var hint: String? = null
        /**
         * Default button labels, used unless setCancelText or setConfirmText replaces them.
         */
        var cancelText: String = "取消"
        var confirmText: String = "确定"
        var cancelable: Boolean = true
        var onConfirmClickListener: OnConfirmClickListener? = null

        fun setTitle(title: String?): Builder = apply { this.title = title }

        fun setHint(hint: String?): Builder = apply { this.hint = hint }

        fun setCancelText(text: String): Builder = apply { cancelText = text }

        fun setConfirmText(text: String): Builder = apply { confirmText = text }

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun setOnConfirmClickListener(listener: OnConfirmClickListener?): Builder = apply { onConfirmClickListener = listener }

        fun build(): CommonEditDialog = CommonEditDialog(context, this)
    }
}
