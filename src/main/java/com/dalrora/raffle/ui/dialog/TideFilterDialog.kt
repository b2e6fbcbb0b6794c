/*
 * Bottom dialog for choosing company filters, where entries flagged isAll act as an "all" option
 * and the title is supplied by the caller. setFilter keeps the entities and adds one row per
 * entity to filterGroup in matching order. All later lookups find a row by its entity's index, so
 * setFilter has to be called first. Taps change only the rows' view state until confirm copies it
 * into the entities, runs the callback and dismisses. show() reloads rows from the entities,
 * discarding unconfirmed changes.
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
import cool.dingstock.appbase.entity.bean.tide.TideCompanyFilterEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener

class TideFilterDialog(
    context: Context
) : Dialog(context) {

    val binding: TideFilterDialogBinding = TideFilterDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * References the caller's entity objects, so confirming updates them in place.
     */
    val entities = arrayListOf<TideCompanyFilterEntity>()
    init {
        // Must come before setContentView for the window feature to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setWindowAnimations(R.style.DC_bottom_dialog_animation)
        // Both dimensions are MATCH_PARENT, so outside taps land on the full-window root and
        // dismiss.
        setContentView(binding.rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.rootView.setOnShakeProofClickListener { dismiss() }
        binding.rootCard.setOnClickListener {
            // 不执行任何点击事件，并拦截事件向上传递
        }
        binding.confirmButton.setOnShakeProofClickListener {
            // Child index matches entity index because setFilter adds rows in list order.
            entities.forEachIndexed { index, item ->
                val view = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
                item.isSelected = view.isSelected
            }
            confirmCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Marks the first "all" row selected only when no other row's tv view is selected. For
     * example, with [All, X, Y] and X selected, All is cleared; after X is deselected, All turns
     * back on.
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
                // This return exits updateAllItemState itself, so later isAll entries are left
                // untouched.
                return
            }
        }
    }

    fun setFilter(list: ArrayList<TideCompanyFilterEntity>) {
        binding.filterGroup.removeAllViews()
        entities.clear()
        entities.addAll(list)
        list.forEach { entity ->
            val filterItemLayoutBinding = DialogFilterItemLayoutBinding.inflate(LayoutInflater.from(context))
            filterItemLayoutBinding.textView.text = entity.company
            filterItemLayoutBinding.textView.isSelected = entity.isSelected
            // After the toggle, turning "all" on clears the others and turning another on clears
            // "all". Turning any row off calls updateAllItemState, which restores "all" when
            // nothing else is selected.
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
     * 设置标题
     */
    fun setTitle(title: String) {
        // Takes a String, so it is a separate overload from Dialog.setTitle(CharSequence) and
        // writes the in-layout title text rather than the window title.
        binding.titleText.text = title
    }
    /**
     * Stays null unless setConfirmCallback is called; confirm still saves and dismisses.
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
        // Stops at the first isAll entry because the return leaves the method.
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
        // Every row not flagged isAll is deselected.
        entities.forEachIndexed { index, entity ->
            if (!entity.isAll) {
                val tvView = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
                tvView.isSelected = false
            }
        }
    }

    fun refreshSelection() {
        // Resets every row to its entity's saved isSelected.
        entities.forEachIndexed { index, item ->
            val tvView = binding.filterGroup.getChildAt(index).findViewById<View>(R.id.tv)
            tvView.isSelected = item.isSelected
        }
    }

    override fun show() {
        super.show()
        // Width, height and bottom gravity are set once the window is shown, then the rows are
        // refreshed.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        window!!.setGravity(Gravity.BOTTOM)
        refreshSelection()
    }
}
