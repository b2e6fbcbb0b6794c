/*
 * A centered dialog with a title, a text, an image (by url) and cancel/confirm buttons, in the
 * form of DcTitleDialog. The box bag shows the service QR code with it.
 */
package cool.dingstock.appbase.widget.dialog.common

import android.content.Context
import android.view.View
import cool.dingstock.appbase.databinding.CommonDcTitleImgDialogLayoutBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog
import cool.dingstock.appbase.ext.loadImage

/**
 * Builds a centered dialog with a title, a text, an image loaded from a URL, and cancel/confirm
 * buttons. The Builder gathers the values, and build() hands the builder itself to the private
 * constructor. The init block copies those values onto the view binding once, so changing the
 * builder after build() does not change a dialog already made. Both buttons dismiss the dialog;
 * confirm then calls the optional listener with the confirm view.
 */
class DcTitleImgDialog private constructor(context: Context, builder: Builder) :
    BaseCenterBindingDialog<CommonDcTitleImgDialogLayoutBinding>(context) {

    init {
        val vb = getViewBinding()
        vb.titleTv.text = builder.title
        vb.contentTv.text = builder.content
        vb.confirmTv.text = builder.confirmTxt
        vb.cancelTv.text = builder.cancelTxt
        vb.ivImg.loadImage(builder.imageUrl)
        vb.cancelTv.setOnClickListener { dismiss() }
        // The dialog dismisses before the listener runs. With no listener set, confirm acts the
        // same as cancel.
        vb.confirmTv.setOnClickListener {
            dismiss()
            builder.onConfirmClickListener?.onClick(vb.confirmTv)
        }
    }

    class Builder(private val context: Context) {
        var title: String? = "提示"
        var content: String? = null
        var confirmTxt: String = "确定"
        var cancelTxt: String = "取消"
        var imageUrl: String? = null
        var onConfirmClickListener: View.OnClickListener? = null

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setContent(content: String?): Builder = apply { this.content = content }

        fun setConfirmText(confirmTxt: String): Builder = apply { this.confirmTxt = confirmTxt }

        fun setCancelText(cancelTxt: String): Builder = apply { this.cancelTxt = cancelTxt }

        fun setImageUrl(imageUrl: String?): Builder = apply { this.imageUrl = imageUrl }

        fun setOnConfirmClickListener(onConfirmClickListener: View.OnClickListener?): Builder =
            apply { this.onConfirmClickListener = onConfirmClickListener }

        /**
         * Each call builds a new dialog from the builder's current values.
         */
        fun build(): DcTitleImgDialog = DcTitleImgDialog(context, this)
    }
}
