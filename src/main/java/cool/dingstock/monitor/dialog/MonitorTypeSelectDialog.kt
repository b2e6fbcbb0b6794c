/*
 * Bottom dialog that shows CateEntity filters as toggleable chips and hands back the list with
 * updated isSelect flags on confirm. setFilter fills selectedItems and filterGroup in the same
 * order, so entity i pairs with child i, and every helper relies on that index match. Chip state
 * lives only in the views until confirm copies it into the entities; show resets the chips from
 * the entities, so toggles that were never confirmed are discarded on reopen. Entities with isAll
 * are kept mutually exclusive with the other chips.
 */
package cool.dingstock.monitor.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import cool.dalrora.appbase.entity.bean.monitor.CateEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.monitor.R
import cool.dalrora.monitor.databinding.MonitorTypeSelectDialogBinding
import cool.dingstock.uicommon.databinding.DialogFlexItemLayoutBinding

class MonitorTypeSelectDialog(context: Context) : Dialog(context) {
    val binding: MonitorTypeSelectDialogBinding
    /**
     * Receives selectedItems itself, not a copy.
     */
    var confirmListener: ((data: ArrayList<CateEntity>) -> Unit)? = null
    /**
     * Holds the same CateEntity objects passed to setFilter; the list is copied but the entities
     * are not, so confirm mutates the caller's entities.
     */
    val selectedItems = ArrayList<CateEntity>()

    init {
        binding = MonitorTypeSelectDialogBinding.inflate(LayoutInflater.from(context))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.window!!.setWindowAnimations(R.style.DC_bottom_dialog_animation)
        setContentView(
            binding.rootView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Tapping the full-screen root outside the card dismisses without writing anything back.
        binding.rootView.setOnShakeProofClickListener {
            dismiss()
        }
        // The empty listener makes the card consume clicks, so taps inside it never reach
        // rootView's dismiss handler.
        binding.rootCard.setOnClickListener {

        }

        binding.confirmButton.setOnShakeProofClickListener {
            // Reads child index by index, assuming filterGroup still has one child per entry in
            // selectedItems.
            selectedItems.forEachIndexed { index, cateEntity ->
                cateEntity.isSelect =
                    binding.filterGroup.getChildAt(index).findViewById<View>(
                        R.id.tv
                    ).isSelected
            }
            confirmListener?.invoke(selectedItems)
            dismiss()
        }
    }

    /**
     * Each chip's listener captures its own entity, using it only to decide whether it is an all
     * option.
     */
    fun setFilter(data: ArrayList<CateEntity>) {
        binding.filterGroup.removeAllViews()
        selectedItems.clear()
        selectedItems.addAll(data)
        data.forEach { cateEntity ->
            val flexBinding = DialogFlexItemLayoutBinding.inflate(LayoutInflater.from(context))
            flexBinding.tv.text = cateEntity.name
            flexBinding.tv.isSelected = cateEntity.isSelect

            flexBinding.root.setOnShakeProofClickListener {
                // Toggles first, so the branches below read the chip's new state.
                flexBinding.tv.isSelected = !flexBinding.tv.isSelected

                if (flexBinding.tv.isSelected) {
                    if (cateEntity.isAll) {
                        //选中 全部 把其他选中状态都清掉, 面板也相应的置位
                        deselectNonAllItems()
                    } else {
                        // 选中其他项 取消全部的选中
                        clearAllItemSelection()
                    }
                } else {
                    // Example: with chips all, A, B and only A selected, deselecting A leaves no
                    // other chip selected, so syncAllItemState reselects all.
                    syncAllItemState()
                }
            }

            binding.filterGroup.addView(flexBinding.root)
        }

    }

    fun deselectNonAllItems() {
        selectedItems.forEachIndexed { index, cateEntity ->
            if (!cateEntity.isAll) {
                binding.filterGroup.getChildAt(index).findViewById<View>(
                    R.id.tv
                ).isSelected = false
            }
        }
    }

    fun clearAllItemSelection() {
        selectedItems.forEachIndexed { index, cateEntity ->
            if (cateEntity.isAll) {
                binding.filterGroup.getChildAt(index).findViewById<View>(
                    R.id.tv
                ).isSelected = false

                // This return exits the whole method from the inline forEachIndexed, so only the
                // first isAll entity is cleared.
                return
            }
        }
    }

    fun syncAllItemState() {
        var shouldBeAll = true // 除全部外都未选中时 全部应该选中
        run {
            selectedItems.forEachIndexed { index, cateEntity ->
                if (!cateEntity.isAll && binding.filterGroup.getChildAt(index)
                        .findViewById<View>(
                            R.id.tv
                        ).isSelected
                ) {
                    shouldBeAll = false
                    // Leaves the entire scan at the first selected non-all chip, not just this
                    // iteration.
                    return@run
                }
            }
        }
        selectedItems.forEachIndexed { index, cateEntity ->
            if (cateEntity.isAll) {
                binding.filterGroup.getChildAt(index).findViewById<View>(
                    R.id.tv
                ).isSelected = shouldBeAll

                return
            }
        }
    }

    fun restoreSelectionState() {
        selectedItems.forEachIndexed { index, cateEntity ->
            binding.filterGroup.getChildAt(index).findViewById<View>(
                R.id.tv
            ).isSelected = cateEntity.isSelect
        }
    }

    fun setOnConfirmClick(listener: (data: ArrayList<CateEntity>) -> Unit) {
        this.confirmListener = listener
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        // Applied after super.show so the shown window becomes a full-width sheet sized to its
        // content and anchored at the bottom.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        window!!.setGravity(Gravity.BOTTOM)
        // Reapplies the entities' saved flags each time the dialog opens.
        restoreSelectionState()
    }
}
