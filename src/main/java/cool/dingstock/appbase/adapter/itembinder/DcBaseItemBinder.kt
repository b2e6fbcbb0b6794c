/*
 * Base item binder that attaches click and long-click handling to each bound view, reports
 * header-adjusted positions, shows tip dialogs and toasts, and can track the first visible row.
 * convert installs the listeners and then calls bindItem; the payload variant runs the library
 * convert before bindPayloads. registerScrollListener reads adapter.recyclerView, so it needs the
 * adapter attached to a RecyclerView.
 */
package cool.dingstock.appbase.adapter.itembinder

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.v3.TipDialog
import cool.dingstock.appbase.toast.TopToast
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.LogUtil

abstract class DcBaseItemBinder<T, VH : BaseViewHolder> : BaseItemBinder<T, VH>() {
    var clickListener: OnItemClickListener? = null
    var longClickListener: OnItemLongClickListener? = null
    /**
     * Starts at -1, so the first scroll that finds a visible row fires onFirstVisibleChanged. An
     * empty list reports -1 as well, so it fires nothing.
     */
    var position: Int = -1  // 最后记录的首个可见位置

    open fun bindItem(holder: VH, data: T) = onConvert(holder, data)

    /** Same hook as bindItem, under the name other binders use. */
    open fun onConvert(holder: VH, data: T) {}

    /**
     * 首个可见位置变化时回调
     * @param holder 首个可见位置的holder，可能为空
     */
    open fun onFirstVisibleChanged(holder: BaseViewHolder?, index: Int){

    }

    override fun convert(holder: VH, data: T) {
        holder.itemView.setOnShakeProofClickListener {  // 防抖动点击
            // The position is computed at click time rather than at bind, so it stays correct
            // after items shift.
            clickListener?.onItemClick(adapter, holder, getItemPosition(holder))
        }
        holder.itemView.setOnLongClickListener {
            if (longClickListener != null) {
                return@setOnLongClickListener longClickListener!!.onItemLongClick(
                    this.adapter,
                    holder,
                    getItemPosition(holder)
                )
            }
            // With no listener set, the long press is still consumed, so no click follows it.
            true
        }
        bindItem(holder, data)
    }

    open fun bindPayloads(holder: VH, o: T, payloads: List<Any>) {

    }

    override fun convert(holder: VH, data: T, payloads: List<Any>) {
        super.convert(holder, data, payloads)
        // Payload hook runs after the library's payload handling.
        bindPayloads(holder, data, payloads)
    }

    fun getItemPosition(holder: BaseViewHolder): Int {
        // Uses the owning adapter's header count, e.g. one header and layoutPosition 2 give 1.
        return holder.layoutPosition - adapter.headerLayoutCount
    }

    fun setOnItemClick(onClick: (BaseBinderAdapter, BaseViewHolder, Int) -> Unit){
        // Wraps the lambda as an OnItemClickListener, replacing any earlier clickListener.
        this.clickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: BaseBinderAdapter, holder: BaseViewHolder, position: Int) {
               onClick(adapter, holder, position)
            }
        }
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

    open fun showToast(text: CharSequence) {
        LogUtil.d("${javaClass.simpleName} The toast context: $text")

        TopToast.showToast(context, text.toString(), 0)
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


    fun registerScrollListener() {
        // Every call adds another listener, so calling it twice makes each change fire twice.
        adapter.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = adapter.recyclerView.layoutManager
                (layoutManager as? LinearLayoutManager)?.let {
                    val index = it.findFirstVisibleItemPosition()

                    // The callback fires only on change. Scrolling from row 3 into row 4 fires
                    // once, and further scrolling while row 4 stays first fires nothing.
                    if (position != index) {
                        position = index

                        onFirstVisibleChanged(
                            holder = recyclerView.findViewHolderForLayoutPosition(index) as? BaseViewHolder,
                            index = index
                        )
                    }
                }
            }
        })
    }

}
