/*
 * Click listener that captures one property value, its text view, its item, the flex layout, the
 * activity and the shared selection-map holder, then forwards them with the clicked view to
 * GoodInfoActivity.handlePropClick. Listeners built with the same ObjectRef share one map, even if
 * the map is replaced.
 */
package cool.dingstock.bp.ui.good

import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import cool.dalrora.appbase.entity.bean.home.bp.PropItemEntity
import cool.dingstock.appbase.entity.bean.home.bp.PropValueEntity
import cool.dingstock.bp.ui.good.GoodInfoActivity.SelectedHolder
import kotlin.jvm.internal.Ref

class PropValueClickListener(val selectedHolder: Ref.ObjectRef<HashMap<String, SelectedHolder>>, val propValue: PropValueEntity, val valueView: TextView, val propItem: PropItemEntity, val flexLayout: FlexboxLayout,  val activity: GoodInfoActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        GoodInfoActivity.handlePropClick(selectedHolder, propValue, valueView, propItem, flexLayout, activity, v)
    }
}
