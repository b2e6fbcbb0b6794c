/*
 * Shows a centered confirmation dialog whose content is fixed when it is built. The init block
 * copies the Builder's text, colors and listeners onto the bound layout views once, so changing
 * the Builder after build() does not change that dialog. The constructor is private, so build() is
 * the only way to create one, after options are set through the chainable with* setters. Both
 * buttons dismiss the dialog first and then call the matching optional listener with the button's
 * view.
 */
package app.dialog2

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import cool.dingstock.appbase.databinding.CommonDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

class CommonDialog private constructor(context: Context, builder: Builder) :
    BaseCenterBindingDialog<CommonDialogLayoutBinding>(context) {

    init {
        //初始化布局对象
        val binding = viewBinding
        // Styled content wins when both kinds of content are set. Link movement lets clickable
        // spans respond to taps, and the transparent highlight hides the flash on a pressed link.
        if(builder.specialTextContent != null){
            binding.contentText.text = builder.specialTextContent
            binding.contentText.highlightColor = Color.TRANSPARENT
            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        }else{
            binding.contentText.text = builder.content
        }
        // A null or empty title hides the title view completely. The Builder's default title is an
        // empty string, so the title stays hidden unless withTitle gives it text.
        if (builder.title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = builder.title
        }
        // Color.parseColor throws IllegalArgumentException for a string it does not recognize,
        // such as "red1". The catch then leaves the button's layout color unchanged instead of
        // crashing.
        if(!builder.confirmTxtColor.isNullOrEmpty()){
            try {
                val color = Color.parseColor(builder.confirmTxtColor)
                binding.confirmText.setTextColor(color)
            }catch (e:Exception){
            }
        }
        if(!builder.cancelTxtColor.isNullOrEmpty()){
            try {
                val color = Color.parseColor(builder.cancelTxtColor)
                binding.cancelText.setTextColor(color)
            }catch (e:Exception){
            }
        }
        // Without cancel text, both the cancel button and the divider between the buttons are
        // removed, which leaves a single confirm button.
        if (builder.cancelTxt.isNullOrEmpty()) {
            binding.cancelText.visibility = View.GONE
            binding.centerLine.visibility = View.GONE
        } else {
            binding.cancelText.visibility = View.VISIBLE
            binding.cancelText.text = builder.cancelTxt
            binding.centerLine.visibility = View.VISIBLE
        }

        binding.confirmText.text = builder.confirmTxt

        // 确认按钮点击事件
        binding.confirmText.setOnClickListener {
            //关闭弹窗
            handleConfirmClick(builder, binding, it)
        }

        // 取消按钮点击事件
        binding.cancelText.setOnClickListener {
            //关闭弹窗
            handleCancelClick(builder, binding, it)
        }
    }

    /**
     * The dialog is dismissed before the listener runs, so a listener that opens another dialog
     * does so after this one is gone. The listener receives the confirm view.
     */
    private fun handleConfirmClick(
        builder: Builder,
        binding: CommonDialogLayoutBinding,
        it: View
    ) {
        dismiss()
        builder.onConfirmClickListener?.onClick(binding.confirmText)
    }

    private fun handleCancelClick(
        builder: Builder,
        binding: CommonDialogLayoutBinding,
        it: View
    ) {
        dismiss()
        builder.onCancelClickListener?.onClick(binding.cancelText)
    }

    /**
     * Every setter returns this Builder so calls can chain, for example
     * Builder(ctx).withTitle("A").withCancelTxt("No").build().
     */
    class Builder(
        val context: Context,
        var content: String? = null,
        var title: String? = "",
        var confirmTxt: String = "确定",
        var cancelTxt: String? = null,
        var confirmTxtColor: String? = null,
        var cancelTxtColor: String? = null,
        var onConfirmClickListener: View.OnClickListener? = null,
        var onCancelClickListener: View.OnClickListener? = null,
        var specialTextContent: SpannableStringBuilder? = null,//特殊内容
    ) {

        /**
         * A call with only a context resolves to this overload. It sets the same values as the
         * primary defaults and leaves the colors, listeners and special content null.
         */
        constructor(context: Context) : this(context, null, "", "确定", null, null, null)

        fun withContent(content: String?) = apply {
            this.content = content
        }

        fun withCancelTxt(cancelTxt: String?) = apply {
            this.cancelTxt = cancelTxt
        }

        fun withConfirmTxt(confirmTxt: String) = apply {
            this.confirmTxt = confirmTxt
        }

        fun withTitle(title: String?) = apply {
            this.title = title
        }

        fun withSpecialTextContent(specialTextContent: SpannableStringBuilder?) = apply {
            this.specialTextContent = specialTextContent
        }

        fun withCancelClickListener(listener: View.OnClickListener?) = apply {
            this.onCancelClickListener = listener
        }

        fun withConfirmClickListener(listener: View.OnClickListener?) = apply {
            this.onConfirmClickListener = listener
        }
        fun withCancelTxtColor(cancelTxtColor: String?) = apply {
            this.cancelTxtColor = cancelTxtColor
        }

        fun withConfirmTxtColor(confirmTxtColor: String?) = apply {
            this.confirmTxtColor = confirmTxtColor
        }

        fun build() = CommonDialog(context, this)
    }

}
