/*
 * Bottom dialog that lists filter options in a four-column grid, where a group header spans a full
 * row and each option takes one cell. The Builder appends to filterItems and calls syncSelection,
 * which seeds selectedNames and gives the adapter a separate list. Taps then go through
 * onItemClick, which keeps the aggregate option at index 0 exclusive with the others. Confirm
 * passes the collected names to the DisMissListener and closes; a tap on the root view closes
 * without reporting. Width, height and gravity are set in show.
 */
package cool.dingstock.uikit.filter.pop

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterChildEntity
import app.filter.FilterGroupEntity
import app.filter.FilterGroupItemBinder
import app.filter.FilterItemBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import cool.dingstock.appbase.R
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.SizeUtils

class FilterPopWindow(context: Context) : Dialog(context) {

    private lateinit var mRootView: View
    private lateinit var filterRv: RecyclerView
    private lateinit var confirmTxt: TextView
    private lateinit var filterAdapter: BaseBinderAdapter

    /**
     * Collected names reported by onConfirm; as a HashSet it keeps no order and folds duplicates.
     */
    private val selectedNames = hashSetOf<String>()
    private var selectedPosition = -1
    val filterItems = mutableListOf<FilterChildEntity>()

    private var dismissListener: DisMissListener? = null
    private var autoDismiss = false

    /**
     * Taps on anything but a FilterChildEntity are ignored. Index 0 is treated as the aggregate
     * option: picking it clears all later items and the name set, while picking any other option
     * unchecks index 0. With data [agg, A, B] and A checked, tapping agg selects it and deselects
     * A and B, leaving selectedNames empty.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = adapter.data[position]
        if (itemData !is FilterChildEntity) return
        if (itemData.isTotal) { // 点击的是聚合的选项
            // An aggregate already checked only empties selectedNames and returns without
            // redrawing any row.
            if (itemData.isSelected) {
                selectedNames.clear()
                return
            }

            itemData.isSelected = true
            selectedNames.clear()
            adapter.notifyItemChanged(position)
            // 清除其他label可能存在的选中状态
            for (index in 1 until adapter.data.size) {
                val path = adapter.data[index]
                (path as FilterChildEntity).isSelected = false
                adapter.notifyItemChanged(index)
            }
        } else {
            // An unchecked option is added and the aggregate deselected; a checked one is removed,
            // so repeated taps toggle it.
            if (!itemData.isSelected) {
                // 聚合值置为false
                val path = adapter.data[0]
                (path as FilterChildEntity).isSelected = false
                adapter.notifyItemChanged(0)

                selectedNames.add(itemData.name)
                itemData.isSelected = true
                adapter.notifyItemChanged(position)
            } else {
                itemData.isSelected = false
                adapter.notifyItemChanged(position)
                selectedNames.remove(itemData.name)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // Nothing is reported for an empty list, and with no listener the dialog stays open
        // because dismiss runs inside the apply block.
        if (filterAdapter.data.isEmpty()) return
        dismissListener?.apply {
            onConfirm(selectedNames.toList())
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    init {
        initViews()
    }

    private fun initViews() {
        val layoutInflater = LayoutInflater.from(context)
        mRootView = layoutInflater.inflate(R.layout.home_pop_brand_choose, null, false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.DC_bottom_dialog_animation)
        // MATCH_PARENT for both sizes makes the root view fill the dialog, so its click
        // listener below serves as the outside-tap cancel.
        setContentView(mRootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        filterRv = mRootView.findViewById(R.id.home_pop_filter_rv)
        confirmTxt = mRootView.findViewById(R.id.home_pop_tv_confirm_filter)
        // recyclerView加载的数据
        filterAdapter = BaseBinderAdapter().apply {
            addItemBinder(FilterChildEntity::class.java, FilterItemBinder())
            addItemBinder(FilterGroupEntity::class.java, FilterGroupItemBinder())
        }
        filterAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // item之间的间隔size
        val adapterDecoration = object : RecyclerView.ItemDecoration() {
            private val horizontalSpacing: Int = SizeUtils.dpToPx(5.0f)
            private val verticalSpacing: Int = SizeUtils.dpToPx(8.0f)

            // Full-row cells (span 4) get no offset; single cells get 5dp on each side and 8dp
            // above and below, so neighbouring cells sit 10dp apart. Any other span size leaves
            // outRect untouched.
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val layoutManager = parent.layoutManager as GridLayoutManager
                val position = parent.getChildAdapterPosition(view)
                val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
                when (spanSize) {
                    4 -> {
                        outRect.set(0, 0, 0, 0)
                        LogUtil.log("decoration", "noDrawCount${1}")
                    }
                    1 -> {
                        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
                    }
                }
            }
        }

        // Four columns: a FilterGroupEntity fills a row and everything else takes one column,
        // matching the offsets in the decoration.
        val gridLayoutManager = GridLayoutManager(filterRv.context, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (filterAdapter.data[position]) {
                    is FilterGroupEntity -> 4
                    else -> 1
                }
            }
        }
        filterRv.layoutManager = gridLayoutManager
        filterRv.adapter = filterAdapter
        filterRv.addItemDecoration(adapterDecoration)

        confirmTxt.setOnClickListener { onConfirmClick(it) }
        // Root taps only dismiss; the listener is not called, so the current choice is not
        // reported.
        mRootView.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Rebuilds selectedNames from the titles of checked items, leaving out the one titled "全部",
     * then hands the adapter a separate list so later changes to filterItems do not alter the
     * adapter's data.
     */
    private fun syncSelection() {
        val copyItems = mutableListOf<FilterChildEntity>()
        copyItems.addAll(filterItems)
        selectedNames.run {
            clear()
            val filterNamesElement = filterItems.filter { it.isSelected && it.name != "全部" }
            val filterNames = filterNamesElement.map {
                it.name
            }
            addAll(filterNames)
        }
        filterAdapter.setList(copyItems)
    }

    override fun onStart() {
        super.onStart()
        // 设置status bar的颜色
        window?.apply {
            StatusBarUtils.setStatusBarColor(this, context.getColor(R.color.bg_card_ffffff))
        }
    }

    /**
     * Attributes are changed after super.show so that each time it appears the window is full
     * width, as tall as its content and pinned to the bottom.
     */
    override fun show() {
        super.show()
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.setGravity(Gravity.BOTTOM)
    }

    companion object {
        /**
         * build returns the same dialog every time, so the Builder's setters all act on one
         * instance.
         */
        fun create(context: Context) = Builder(context)
    }

    class Builder(context: Context) {
        private val dialog: FilterPopWindow = FilterPopWindow(context)

        /**
         * Appends rather than replaces: earlier items stay in filterItems and syncSelection
         * recomputes names from the whole list.
         */
        fun setItems(list: List<FilterChildEntity>) = apply {
            dialog.filterItems.addAll(list)
            dialog.syncSelection()
        }

        fun setDismissListener(listener: DisMissListener?) = apply {
            dialog.dismissListener = listener
        }

        fun setAutoDismiss(autoDismiss: Boolean) = apply {
            dialog.autoDismiss = autoDismiss
        }

        fun build(): FilterPopWindow = dialog
    }

    interface DisMissListener {
        fun onConfirm(names: List<String>)
    }

}
