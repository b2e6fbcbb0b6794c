/*
 * A dialog with a title, a one-line input (with a remaining-characters count), a hint or tip line,
 * a description and a confirm button; the confirm listener gets the input and the dialog. While
 * the lift-ban time lies ahead, the input is locked and the tip says why.
 */
package cool.dingstock.appbase.widget.common_edit_dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import cool.dingstock.appbase.databinding.CommonEditInputDialogLayoutBinding

/**
 * The builder is kept as a property because showRemaining still reads maxLength after
 * construction.
 */
class CommonEditInputDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    interface OnConfirmClickListener {
        fun onConfirmClick(edit: EditText, dialog: CommonEditInputDialog)
    }

    /**
     * Inflated without a parent and installed by setContentView in init.
     */
    private val binding = CommonEditInputDialogLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(builder.cancelable)
        binding.titleText.text = builder.title
        binding.editText.hint = builder.hint
        binding.descText.text = builder.description
        binding.confirmButton.text = builder.confirmText
        binding.hintText.text = builder.tip
        // The tip line is hidden when no tip is given. showErrorTip can make it visible later.
        binding.hintText.visibility = if (builder.tip.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A maxLength of 0 or less means no limit and no counter update.
        if (builder.maxLength > 0) {
            binding.editText.filters = arrayOf(InputFilter.LengthFilter(builder.maxLength))
        }
        // The watcher is added before setText, so the preset content also updates the counter.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showRemaining()
        })
        // Filters apply to setText too, so preset content longer than maxLength is cut to
        // maxLength.
        binding.editText.setText(builder.content)
        // liftBanAt is compared with the current time in epoch milliseconds, and the default 0
        // never locks. It is checked once at construction. A dialog opened with liftBanAt = now +
        // 60000 stays locked even after that minute passes.
        val banned = builder.liftBanAt > System.currentTimeMillis()
        binding.editText.isEnabled = !banned
        // Disabling confirm as well keeps the listener from firing while locked.
        binding.confirmButton.isEnabled = !banned
        binding.confirmButton.setOnClickListener {
            // Confirm never dismisses here, so the listener decides. With no listener, a tap does
            // nothing and the dialog stays open.
            builder.confirmListener?.onConfirmClick(binding.editText, this)
        }
        // Fills the counter once more, independent of whether setText triggered the watcher.
        showRemaining()
    }

    private fun showRemaining() {
        if (builder.maxLength > 0) {
            // Current length over the limit. For example 12 characters with a limit of 20 shows
            // "12/20".
            binding.numRemText.text = "${binding.editText.length()}/${builder.maxLength}"
        }
    }

    /** Shows an error (e.g. the server refused the input) in the tip line. */
    fun showErrorTip(tip: String) {
        // Replaces the preset tip. The text stays until the next call.
        binding.hintText.text = tip
        binding.hintText.visibility = View.VISIBLE
    }

    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var hint: String? = null
        internal var tip: String? = null
        internal var content: String? = null
        /**
         * Epoch-millisecond time until which input stays locked. 0 means not locked.
         */
        internal var liftBanAt: Long = 0L
        /**
         * 0 means no length limit and no counter.
         */
        internal var maxLength: Int = 0
        internal var description: String? = null
        internal var confirmText: String? = null
        internal var cancelable: Boolean = true
        internal var confirmListener: OnConfirmClickListener? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setHint(hint: String?) = apply { this.hint = hint }
        fun setTip(tip: String?) = apply { this.tip = tip }
        fun setContent(content: String?) = apply { this.content = content }
        fun setLiftBanAt(liftBanAt: Long) = apply { this.liftBanAt = liftBanAt }
        fun setMaxLength(maxLength: Int) = apply { this.maxLength = maxLength }
        fun setDescription(description: String?) = apply { this.description = description }
        fun setConfirmText(confirmText: String?) = apply { this.confirmText = confirmText }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setOnConfirmClickListener(listener: OnConfirmClickListener?) = apply { this.confirmListener = listener }

        fun build(): CommonEditInputDialog = CommonEditInputDialog(context, this)
    }
}
