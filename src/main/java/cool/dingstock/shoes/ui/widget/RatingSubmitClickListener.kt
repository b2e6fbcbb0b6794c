/*
 * Submits the user's rating for the header's current series. It reads the star score and comment
 * text from the header's views and sends them through the header's API. Success is broadcast on
 * EventBus as an EventCommitRatingScore; any failure is shown as a toast.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import cool.dalrora.appbase.entity.event.shoes.EventCommitRatingScore
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.ToastHelper

import org.greenrobot.eventbus.EventBus

internal class RatingSubmitClickListener(
    private val context: Context,
    private val header: SeriesDetailsHeader,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The click stops here whenever requireLogin reports that the user is not logged in.
        if (!DcAccountManager.requireLogin(context)) {
            return
        }
        val id = header.entity?.seriesInfo?.id
        if (id.isNullOrEmpty()) {
            return
        }
        // The rating is truncated toward zero, so 3.5 stars submits 3 and 0.5 stars becomes 0,
        // which is rejected on the next line.
        val score = header.vb.basicInfo.commitRatingBar.rating.toInt()
        if (score == 0) {
            return
        }
        val activity = context as? AppCompatActivity
        if (activity != null) {
            // The request runs in the activity's lifecycleScope, so it is tied to the activity's
            // lifecycle. A context that is not an AppCompatActivity means nothing is sent.
            activity.lifecycleScope.doRequest({
                header.shoesApi.postScore(id, score, header.vb.basicInfo.commitContentEdit.text.toString())
            }, {
                // A result with err set is a server-side rejection, so its msg is toasted; the
                // third block instead handles a thrown error via its message.
                if (!it.err) {
                    EventBus.getDefault().post(EventCommitRatingScore(id, score))
                } else {
                    ToastHelper.getInstance().showToast(context, it.msg)
                }
            }, {
                ToastHelper.getInstance().showToast(context, it.message)
            })
        }
    }
}
