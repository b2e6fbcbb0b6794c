/*
 * Shows a centered message dialog with a confirm button and an optional cancel button. The Builder
 * collects text, colors and click listeners, and build() passes the builder itself to the private
 * constructor. The init block reads every option once to fill the view binding, so changing the
 * builder after build() does not affect a dialog already built. Each button dismisses the dialog
 * first and then calls its listener, if one is set.
 */
package cool.dalrora.appbase.widget.commondialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import cool.dingstock.appbase.databinding.CommonDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog

/**
 * @description
 * - 一般的 确定和取消，告知用户消息的场景，
 * - 另外可以通过builder设置取消 确定 的文案颜色，以及是否需要取消按钮
 */
class CommonDialog private constructor(context: Context, builder: Builder) : BaseCenterBindingDialog<CommonDialogLayoutBinding>(context) {

    init {
        getViewBinding().run {
            // 内容
            if (builder.getSpecialTextContent() != null) {
                contentText.text = builder.getSpecialTextContent()
                contentText.highlightColor = Color.TRANSPARENT
                contentText.movementMethod = LinkMovementMethod.getInstance()

            } else
                contentText.text = builder.getContent()

            /**
             * 确定 取消文字颜色设置
             */
            var color = builder.getConfirmTxtColor()
            // Colors are strings parsed by Color.parseColor, such as "#FF0000". A null or empty
            // value keeps the layout's color. A value that fails to parse throws, the exception is
            // caught, and the color stays unchanged.
            if (color?.isNotEmpty() == true) {
                try {
                    confirmText.setTextColor(Color.parseColor(color))
                } catch (e: Exception) {
                }
            }
            color = builder.getCancelTxtColor()
            if (color?.isNotEmpty() == true) {
                try {
                    cancelText.setTextColor(Color.parseColor(color))
                } catch (e: Exception) {
                }
            }
            // Null or empty cancel text hides both the cancel button and the divider line. GONE
            // frees their space, so only the confirm button remains.
            if (builder.getCancelTxt()?.isNotEmpty() == true) {
                cancelText.visibility = View.VISIBLE
                cancelText.text = builder.getCancelTxt()
                centerLine.visibility = View.VISIBLE
            } else {
                cancelText.visibility = View.GONE
                centerLine.visibility = View.GONE
            }

            confirmText.text = builder.getConfirmTxt()

            // Because dismiss runs first, the listener runs with the dialog already closed. With a
            // null listener, the click only closes the dialog.
            confirmText.setOnClickListener {
                dismiss()
                builder.getOnConfirmClickListener()?.onClick(confirmText)
            }
            cancelText.setOnClickListener {
                dismiss()
                builder.getOnCancelClickListener()?.onClick(cancelText)
            }
        }
    }


    /**
     * Holds every dialog option in a mutable field. build() can be called more than once, and each
     * call creates a new dialog from the builder's current values.
     */
    class Builder(
        private val context: Context, // 上下文
        private var content: String? = null, // 内容
        private var confirmTxt: String = "好的", // 确认
        private var cancelTxt: String? = null, // 取消
        private var confirmTxtColor: String? = null,
        private var cancelTxtColor: String? = null,
        private var onConfirmClickListener: View.OnClickListener? = null,
        private var onCancelClickListener: View.OnClickListener? = null,
        private var specialTextContent: SpannableStringBuilder? = null
    ) {

        /**
         * Takes only a context. The listeners and the spannable content keep their null defaults.
         */
        constructor(context: Context) : this(context, null, "好的", null, null, null)

        /**
         * When this is non-null, the dialog ignores the plain content, because init checks the
         * spannable content first.
         */
        fun setSpecialTextContent(spannableStringBuilder: SpannableStringBuilder?): Builder {
            this.specialTextContent = spannableStringBuilder
            return this
        }

        fun getSpecialTextContent() = specialTextContent

        fun getContent() = content

        fun getConfirmTxt() = confirmTxt

        fun getCancelTxt() = cancelTxt

        fun getOnConfirmClickListener() = onConfirmClickListener

        fun getOnCancelClickListener() = onCancelClickListener

        fun getCancelTxtColor() = cancelTxtColor

        fun getConfirmTxtColor() = confirmTxtColor

        fun setContent(content: String?): Builder {
            assignContent(content)
            return this
        }

        /**
         * Sets the same field as setContent but returns nothing, so the call cannot be chained.
         */
        fun assignContent(content: String?) {
            this.content = content
        }

        fun setConfirmTxt(confirmTxt: String): Builder {
            assignConfirmTxt(confirmTxt)
            return this
        }

        /**
         * Sets the same field as setConfirmTxt without returning the builder.
         */
        fun assignConfirmTxt(confirmTxt: String) {
            this.confirmTxt = confirmTxt
        }

        fun setCancelTxt(cancelTxt: String?): Builder {
            this.cancelTxt = cancelTxt
            return this
        }

        fun setOnConfirmClickListener(onConfirmClickListener: View.OnClickListener?): Builder {

            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        fun setOnCancelClickListener(onCancelClickListener: View.OnClickListener?): Builder {
            this.onCancelClickListener = onCancelClickListener
            return this
        }

        fun setCancelTxtColor(color: String?) = apply { cancelTxtColor = color }
        fun setConfirmTxtColor(color: String?) = apply { confirmTxtColor = color }

        fun build(): CommonDialog {
            return CommonDialog(context, this)
        }
    }
}
