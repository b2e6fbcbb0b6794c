/*
 * Bottom sheet dialog with a view binding: the binding class the dialog names as VB is inflated
 * (its static inflate(LayoutInflater, ViewGroup, boolean)) as the sheet's content, the sheet opens
 * fully expanded (no half-open state), and initViews then initDataEvent run once the view exists.
 */
package androidx.fragment.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cool.dingstock.appbase.mvvm.activity.VMActivity

abstract class BaseBottomFullViewBindingFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var mViewBinding: VB? = null

    val viewBinding: VB
        get() = mViewBinding
            ?: throw IllegalStateException("${javaClass.simpleName}: the view binding exists only while the view does")

    /** Fills the views and wires their events. */
    abstract fun initDataEvent()

    /** True from the end of onViewCreated until the view is destroyed (the box goods sheet reads it). */
    val isInit = java.util.concurrent.atomic.AtomicBoolean(false)

    /** Sets the views up before initDataEvent. */
    open fun initViews() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cls = VMActivity.findTypeArgument(javaClass, ViewBinding::class.java)
            ?: throw IllegalStateException("${javaClass.name} names no ViewBinding class")
        val inflate = cls.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        val binding = inflate.invoke(null, inflater, container, false) as VB
        mViewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initDataEvent()
        isInit.set(true)
    }

    override fun onStart() {
        super.onStart()
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundResource(android.R.color.transparent)
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInit.set(false)
        mViewBinding = null
    }
}
