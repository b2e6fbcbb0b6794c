/*
 * Multi-type list adapter built on the binder adapter, adding load-more support, tip dialogs and a
 * list of holder delegations. After the item binder binds an item, every registered delegation
 * gets the same item and holder, along with the lifecycle if one was attached. The index helpers
 * convert between data indices and adapter positions using the header count.
 */
package cool.dingstock.appbase.adapter.dc

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.v3.TipDialog
import cool.dingstock.appbase.adapter.delegation.HolderReloadDelegation

open class DcBaseBinderAdapter(list: ArrayList<Any>) : BaseBinderAdapter(list), LoadMoreModule {
    var lifecycle: Lifecycle? = null  // 生命周期对象
    val delegations = ArrayList<HolderReloadDelegation>()
    var extra: Any? = null  // 额外的数据
    var position = -1

    open fun showError(s: String?) {
        // Shows an error tip with text s; the context is cast with as?, so a context that is not
        // an AppCompatActivity is passed as null.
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

    /**
     * The library binds the item first, so delegations run on an already-bound holder; lifecycle
     * stays null until attachLifecycle is called.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        super.convert(holder, item)
        // 遍历所有代理，绑定holder
        delegations.forEach {
            it.bindHolder(item, holder, lifecycle)
        }
    }

    /**
     * Turns an adapter position into a data index, e.g. one header and layoutPosition 3 give index
     * 2.
     */
    fun getItemPosition(holder: BaseViewHolder): Int {
        return holder.layoutPosition - headerLayoutCount
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
    }

    fun addDelegation(holderReloadDelegation: HolderReloadDelegation) {
        delegations.add(holderReloadDelegation)
    }

    /**
     * Only delegations added before this call become lifecycle observers; addDelegation never
     * registers observers itself.
     */
    fun attachLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        // 对已添加的所有代理，观察其生命周期
        delegations.forEach {
            lifecycle.addObserver(it)
        }
    }

    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        // The qualified super selects LoadMoreModule's default implementation.
        return super<LoadMoreModule>.addLoadMoreModule(adapter)
    }

    fun getDataList(): List<Any> = data

    fun notifyItemChangedAt(index: Int) {
        // Data index to adapter position, e.g. index 0 with one header notifies position 1.
        this.notifyItemChanged(index + headerLayoutCount)
    }

    /** Rebinds the row of the data index (same as notifyItemChangedAt). */
    fun refreshItem(index: Int) = notifyItemChangedAt(index)

    fun notifyItemRemovedAt(index: Int) {
        // Only sends the removal notice, so the item must already be removed from data.
        super.notifyItemRemoved(index + headerLayoutCount)
    }
}
