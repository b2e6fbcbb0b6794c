/*
 * A bottom sheet for picking a platform from a picker and handing it to a callback. Set goodsPlat
 * and lastSelPlat before initDataEvent, because that call builds the picker list from them. The
 * list is built only while isInit is false, but the button listeners are wired on every call.
 * Submit maps the picker's current title back to a Plat, passes it to onClick and then closes the
 * sheet.
 */
package cool.dalrora.bp.ui.time

import androidx.fragment.app.BaseBottomFullViewBindingFragment
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.databinding.DialogBpChooseTimeTypeBinding
import cool.dalrora.bp.helper.BpTimeCalibrationHelper

class ChooseTypeDialog : BaseBottomFullViewBindingFragment<DialogBpChooseTimeTypeBinding>() {

    var onClick: ((BpTimeCalibrationHelper.Plat) -> Unit)? = null

    /**
     * Preselected when its title appears in the list; when it is null or missing, index 0 is
     * chosen.
     */
    var lastSelPlat:BpTimeCalibrationHelper.Plat? = null
    var goodsPlat = BpTimeCalibrationHelper.Plat.TB

    private fun initListener() {
        viewBinding.tvSubmit.setOnShakeProofClickListener {
            this@ChooseTypeDialog.checkPlat()
            this@ChooseTypeDialog.dismiss()
        }

        viewBinding.tvCancel.setOnShakeProofClickListener {
            this@ChooseTypeDialog.dismiss()
        }

    }

    /**
     * Uses Plat.fromTitle on the picker's current value; with no callback set, nothing happens.
     */
    fun checkPlat() {
        val current = BpTimeCalibrationHelper.Plat.fromTitle(viewBinding.pickerView.currentValue)
        onClick?.let {
            it(current)
        }
    }

    override fun initDataEvent() {
        if (!isInit.get()) {
            // LOCAL or BJ_LINE gives only those two entries; any other platform is listed first,
            // ahead of them. For example, goodsPlat TB with lastSelPlat LOCAL gives the list [TB,
            // BJ_LINE, LOCAL] with index 2 selected.
            when(goodsPlat) {
                BpTimeCalibrationHelper.Plat.LOCAL, BpTimeCalibrationHelper.Plat.BJ_LINE -> {
                    val list =
                        listOf(BpTimeCalibrationHelper.Plat.BJ_LINE.title, BpTimeCalibrationHelper.Plat.LOCAL.title)
                    val  selIndex =  list.indexOf(lastSelPlat?.title ?: "")
                    viewBinding.pickerView.setData(list,if (selIndex<0) 0 else  selIndex)
                }
                else -> {
                    val list =
                        listOf(
                            goodsPlat.title,
                            BpTimeCalibrationHelper.Plat.BJ_LINE.title,
                            BpTimeCalibrationHelper.Plat.LOCAL.title)
                    val selIndex =  list.indexOf(lastSelPlat?.title ?: "")
                    viewBinding.pickerView.setData(list,if (selIndex<0) 0 else selIndex)
                }
            }
        }
        initListener()
    }


    /**
     * 设置列表
     */
    fun setList(list: ArrayList<String>) {
        // Always preselects index 3, whatever the list's size.
        viewBinding.pickerView.setData(list, 3)
    }

    fun setOnActionClick(onClick: (BpTimeCalibrationHelper.Plat) -> Unit) {
        this.onClick = onClick
    }
}
