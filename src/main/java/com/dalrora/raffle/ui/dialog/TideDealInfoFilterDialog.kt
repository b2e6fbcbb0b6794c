/*
 * Bottom dialog for choosing deal-info filters from a list in which entries flagged isAll act as
 * an "all" option. setFilter stores the entities and builds one row per entity in filterGroup, in
 * the same order. Every other method finds a row by its entity's index, so setFilter must run
 * before the rows are touched. Row taps change only view selection. The confirm button writes the
 * view states back into the entities, invokes the callback and dismisses. show() restores view
 * states from the entities, so taps not confirmed are dropped.
 */
package com.dalrora.raffle.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dalrora.raffle.R
import com.dalrora.raffle.databinding.DialogFilterItemLayoutBinding
import com.dalrora.raffle.databinding.TideFilterDialogBinding
import cool.dingstock.appbase.entity.bean.tide.TideDealInfoFilterEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener

class TideDealInfoFilterDialog(
    context: Context
) : Dialog(context) {

    val binding: TideFilterDialogBinding = TideFilterDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the same objects as the list passed to setFilter, so confirming changes the caller's
     * entities in place.
     */
    val entities = arrayListOf<TideDealInfoFilterEntity>()
    init {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setWindowAnimations(R.style.DC_bottom_dialog_animation)
        // With MATCH_PARENT the transparent root fills the window, and a tap outside the card
        // reaches the dismissing listener.
        setContentView(binding.rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.titleText.text = "交易信息"

        binding.rootView.setOnShakeProofClickListener { dismiss() }
        binding.rootCard.setOnClickListener {
            // 不执行任何点击事件，并拦截事件向上传递
        }
        binding.confirmButton.setOnShakeProofClickListener {
            // Entity i pairs with child i of filterGroup, in the order setFilter added them.
            entities.forEachIndexed { index, item ->
                val view = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
                item.isSelected = view.isSelected
            }
            confirmCallback?.invoke()
            dismiss()
        }
    }
    /**
     * Selects the first "all" row when no other row's tv view is selected, and deselects it
     * otherwise. For example, with [All, A, B] and only A selected, All ends deselected; once A is
     * cleared, All is selected again.
     */
    fun updateAllItemState() {
        var isAllSelected = true
        for ((index, entity) in entities.withIndex()) {
            if (!entity.isAll) {
                val view = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
                if (view.isSelected) {
                    isAllSelected = false
                    break
                }
            }
        }
        entities.forEachIndexed { index, entity ->
            if (entity.isAll) {
                val view = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
                view.isSelected = isAllSelected
                // This return leaves the whole method, not just the lambda, so only the first
                // isAll entry is updated.
                return
            }
        }
    }
    fun setFilter(list: ArrayList<TideDealInfoFilterEntity>) {
        binding.filterGroup.removeAllViews()
        entities.clear()
        entities.addAll(list)
        list.forEach { entity ->
            val filterItemLayoutBinding = DialogFilterItemLayoutBinding.inflate(LayoutInflater.from(context))
            filterItemLayoutBinding.textView.text = entity.dealDesc
            filterItemLayoutBinding.textView.isSelected = entity.isSelected
            // The row toggles first, then the choice is kept consistent. Turning "all" on clears
            // the others, turning another row on clears "all", and turning a row off lets
            // updateAllItemState reselect "all" if nothing else remains.
            filterItemLayoutBinding.root.setOnShakeProofClickListener {
                filterItemLayoutBinding.textView.isSelected = !filterItemLayoutBinding.textView.isSelected
                if (filterItemLayoutBinding.textView.isSelected) {
                    if (entity.isAll) {
                        clearOtherSelection()
                    } else {
                        clearAllSelection()
                    }
                } else {
                    updateAllItemState()
                }
            }
            binding.filterGroup.addView(filterItemLayoutBinding.root)
        }
    }



    /**
     * Null until setConfirmCallback is called; confirming then only saves and dismisses.
     */
    private var confirmCallback: (()->Unit)? = null

    /**
     * 设置确认按钮回调
     */
    fun setConfirmCallback(onConfirmClick: ()->Unit) {
        this.confirmCallback = onConfirmClick
    }

    /**
     * 取消“全部”选项的选中
     */
    fun clearAllSelection() {
        // Only the first isAll entry is cleared, because the return exits the method once it is
        // found.
        entities.forEachIndexed { index, entity ->
            if (entity.isAll) {
                val tvView = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
                tvView.isSelected = false
                return
            }
        }
    }

    /**
     * 取消除“全部”外其他选项的选中
     */
    fun clearOtherSelection() {
        // Clears every row not flagged isAll, leaving "all" as the only possible selection.
        entities.forEachIndexed { index, entity ->
            if (!entity.isAll) {
                val tvView = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
                tvView.isSelected = false
            }
        }
    }

    fun refreshSelection() {
        // Resets each row from its entity's stored isSelected, discarding unconfirmed taps.
        entities.forEachIndexed { index, item ->
            val tvView = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
            tvView.isSelected = item.isSelected
        }
    }

    override fun show() {
        super.show()
        // Size and gravity are applied after super.show(), so the dialog sits at the bottom at
        // full width and content height.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        window!!.setGravity(Gravity.BOTTOM)
        refreshSelection()
    }
}
