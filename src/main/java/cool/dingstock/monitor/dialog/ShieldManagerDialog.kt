/*
 * Shows a bottom sheet listing products, each with a block toggle. setData fills the adapter, and
 * initDataEvent attaches that adapter to the RecyclerView. When a row's button is tapped,
 * onShieldClick receives the row position, the item and a callback. The row's blocked state
 * changes only when the caller invokes that callback, which then flips the bean's flag and redraws
 * the button.
 */
package cool.dingstock.monitor.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dalrora.monitor.databinding.DialogShieldManagerBinding
import cool.dingstock.monitor.databinding.ItemShieldManagerBinding

class ShieldManagerDialog : BaseBottomFullViewBindingFragment<DialogShieldManagerBinding>() {

    /**
     * If this is null, taps do nothing and no row's state ever changes.
     */
    var onShieldClick: ((index: Int, item: MonitorProductBean, callback:()->Unit) -> Unit)? = null

    private val mAdapter by lazy {
        DcBaseBinderAdapter(ArrayList()).apply {
            // Reading mAdapter also creates mItemBinder through its own lazy delegate.
            addItemBinder(MonitorProductBean::class.java, mItemBinder)
        }
    }
    private val mItemBinder by lazy {
        object : BaseViewBindingItemBinder<MonitorProductBean, ItemShieldManagerBinding>() {
            override fun onConvert(
                holder: ViewBindingVH<ItemShieldManagerBinding>,
                data: MonitorProductBean
            ) {
                super.onConvert(holder, data)
                val binding = holder.binding

                // The button's selected state and label are both taken from blocked each time a
                // row is bound. This also resets recycled views.
                var isShield = data.blocked
                binding.tvBtn.isSelected = isShield
                binding.tvBtn.text = if (isShield) "已屏蔽" else "屏蔽"
                binding.tvBtn.setOnClickListener {
                    // getItemPosition runs at tap time, so it gives the row's current index even
                    // if the list has shifted since binding.
                    onShieldClick?.invoke(getItemPosition(holder),data){
                        // The state is only toggled once the caller confirms the change
                        data.blocked = !data.blocked
                        // Only this bean and this holder's views are updated, and the adapter is
                        // not notified. For example, blocked false becomes true, and the button
                        // turns selected with the blocked label.
                        isShield = data.blocked
                        binding.tvBtn.isSelected = isShield
                        binding.tvBtn.text = if (isShield) "已屏蔽" else "屏蔽"
                    }
                }
            }

            override fun bindBinding(
                vb: ItemShieldManagerBinding,
                data: MonitorProductBean
            ) {
                vb.iv.loadShapeCorners(data.imageUrl)
                vb.tv.text = data.title
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemShieldManagerBinding {
                // The row is inflated against parent for layout params but not attached, because
                // RecyclerView attaches it itself.
                return ItemShieldManagerBinding.inflate(LayoutInflater.from(context), parent, false)
            }
        }
    }

    var list: ArrayList<String>? = ArrayList()

    @SuppressLint("SetTextI18n")
    override fun initDataEvent() {
        viewBinding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    fun setData(list: ArrayList<MonitorProductBean>) {
        // Replaces the adapter's items with the given list. Each row reads its blocked flag from
        // the bean when it is bound.
        mAdapter.setList(list)
    }
}
