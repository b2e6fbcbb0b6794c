/*
 * Keeps the views of one month tab and switches their colours and selected state together when the
 * tab is chosen or released. It is built from an inflated tab view and is then driven only through
 * its selection update.
 */
package cool.dingstock.uicommon.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cool.dingstock.uicommon.R

class MonthTabHolder(val context: Context, tabView: View) {

    /**
     * These lookups return null when the tab layout lacks the id, and every later use goes through
     * a safe call.
     */
    var tabText: TextView? = tabView.findViewById(R.id.home_sneaker_tab_text)
    var monthLayer: View? = tabView.findViewById(R.id.month_layer)
    var monthText: TextView? = tabView.findViewById(R.id.tv_month);

    /**
     * Both texts turn white when selected and take the unselected calendar colour otherwise.
     */
    fun updateSelection(selected: Boolean) {
        monthText?.setTextColor(
            ContextCompat.getColor(
                context,
                if (selected) {
                    R.color.white
                } else {
                    R.color.calendar_month_un_sel_txt_color
                }
            )
        )
        tabText?.setTextColor(
            ContextCompat.getColor(
                context,
                if (selected) {
                    R.color.white
                } else {
                    R.color.calendar_month_un_sel_txt_color
                }
            )
        )
        // Setting the selected state lets a state-list background on the layer draw its own
        // selected look.
        monthLayer?.isSelected = selected
    }
}
