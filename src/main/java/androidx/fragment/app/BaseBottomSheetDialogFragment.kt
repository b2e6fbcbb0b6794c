/*
 * Bottom sheet dialog with a view binding (the class named as VB, inflated through its static
 * inflate(LayoutInflater, ViewGroup, boolean) and reachable as binding). The sheet opens
 * expanded; when canNotScroll is set it cannot be dragged down, so lists inside it scroll instead.
 * It also offers the loading tip dialog of the app.
 */
package androidx.fragment.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kongzue.dialog.v3.TipDialog
import cool.dingstock.appbase.R
import cool.dingstock.appbase.mvvm.activity.VMActivity

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var mBinding: VB? = null

    val binding: VB
        get() = mBinding
            ?: throw IllegalStateException("${javaClass.simpleName}: the view binding exists only while the view does")

    /** When true the sheet does not follow drags, only the back key or a tap outside closes it. */
    open var canNotScroll: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cls = VMActivity.findTypeArgument(javaClass, ViewBinding::class.java)
            ?: throw IllegalStateException("${javaClass.name} names no ViewBinding class")
        val inflate = cls.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        val vb = inflate.invoke(null, inflater, container, false) as VB
        mBinding = vb
        return vb.root
    }

    override fun onStart() {
        super.onStart()
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundResource(android.R.color.transparent)
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = !canNotScroll
        }
    }

    fun showLoadingDialog() {
        (activity as? AppCompatActivity)?.let {
            TipDialog.u(it).P(R.string.common_loading_tip).K(true).e0()
        }
    }

    fun hideLoadingDialog() {
        TipDialog.v()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
