/*
 * A fragment shown as the sheet of a BottomSheetLayout: show(manager, id) puts its view into the
 * BottomSheetLayout with that id; removing the fragment takes the sheet away, which the layout
 * reports as dismissed.
 */
package cool.dingstock.uikit.bottomsheet.common

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

open class BottomSheetFragment : Fragment() {

    fun show(manager: FragmentManager, @IdRes bottomSheetLayoutId: Int) {
        manager.beginTransaction().add(bottomSheetLayoutId, this, javaClass.simpleName).commit()
    }
}
