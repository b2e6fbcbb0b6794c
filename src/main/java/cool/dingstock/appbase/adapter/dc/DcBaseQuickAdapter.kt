/*
 * Single-layout adapter base offering the same tip-dialog helpers and header-aware position
 * conversion as the binder adapter. Subclasses supply the layout and typed data and implement
 * binding.
 */
package cool.dingstock.appbase.adapter.dc

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.v3.TipDialog

abstract class DcBaseQuickAdapter<T, VH : BaseViewHolder>(layoutRes: Int, data: ArrayList<T>) :
    BaseQuickAdapter<T, VH>(layoutRes, data) {
    fun getAdapterPosition(holder: BaseViewHolder): Int {
        // With two headers, layoutPosition 5 maps to data index 3.
        return holder.layoutPosition - headerLayoutCount
    }

    open fun showError(s: String?) {
        TipDialog.u(context as? AppCompatActivity?)
            .K(true)
            .X(TipDialog.TYPE.ERROR)
            .Q(s).k()
    }

    open fun showSuccessRes(@StringRes index: Int){
        showSuccess(context.resources.getString(index))
    }

    open fun showSuccess(s: String?) {
        TipDialog.u(context as? AppCompatActivity?)
            .K(true)
            .X(TipDialog.TYPE.SUCCESS)
            .Q(s).k()
    }

    open fun showWarningRes(@StringRes index: Int){
        showWarning(context.resources.getString(index))
    }

    open fun showWarning(s: String?) {
        TipDialog.u(context as? AppCompatActivity?)
            .K(true)
            .X(TipDialog.TYPE.WARNING)
            .Q(s).k()
    }

    fun notifyItemChangedAt(index: Int) {
        this.notifyItemChanged(index + headerLayoutCount)
    }

    fun removeItemAt(index: Int) {
        // Notifies a removal at index plus the header count but leaves data untouched, so the
        // caller removes the item first.
        super.notifyItemRemoved(index + headerLayoutCount)
    }
}
