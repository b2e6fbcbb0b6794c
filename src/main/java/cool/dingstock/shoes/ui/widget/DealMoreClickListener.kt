/*
 * Click handler that logs an analytics event and opens the header's shared deal dialog for the
 * current series. The dialog is shown through the hosting activity's fragment manager.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import analytics.AnalyticsTracker

internal class DealMoreClickListener(
    private val context: Context,
    val header: SeriesDetailsHeader,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // A fragment manager is only reachable from an AppCompatActivity, so a click does nothing
        // at all when the context is not one.
        val activity = context as? AppCompatActivity
        if (activity != null) {
            AnalyticsTracker.onEvent("ShoeseStoreP_click_TransactionMore")
            // A missing series id becomes an empty string, because setSeriesID is given a non-null
            // value here.
            header.dealDialog.setSeriesID(header.entity?.seriesInfo?.id ?: "")
            header.dealDialog.show(activity.supportFragmentManager, "dealDialog")
        }
    }
}
