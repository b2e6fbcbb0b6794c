/*
 * A popup handler for a party invitation that reports needing to show only when a
 * PartyDialogEntity was parsed. To show, it starts CommonPartyDialogActivity and calls onComplete
 * from a lifecycle observer's onDestroy.
 */
package cool.dingstock.appbase.pop

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cool.dingstock.appbase.entity.bean.party.PartyDialogEntity
import cool.dingstock.appbase.widget.dialog.CommonPartyDialogActivity

class PwdPopHandler(context: Context,  val entity: PartyDialogEntity?) : BasePopHandler(context) {


    override fun showDialog(onComplete: () -> Unit) {
         // The observer is attached to the CommonPartyDialogActivity started below, and onComplete
         // runs when that lifecycle reaches onDestroy.
         whenCreated(CommonPartyDialogActivity::class.java) { it.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                onComplete()
            }
        }) }
        context.startActivity(Intent(context, CommonPartyDialogActivity::class.java)
            .putExtra("imageUrl", entity?.imageUrl).putExtra("link", entity?.link))
    }

    override fun needShow(): Boolean {
        // Returns false when parseCopyMsg found no marker or the fetch failed, since both give a
        // null entity.
        return entity != null;
    }
}
