/*
 * Forwards a received broadcast to ConversationActivity, copying every extra of the incoming
 * intent; nothing happens when either context or intent is null.
 */
package cool.dingstock.im.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cool.dingstock.im.activity.ConversationActivity

class SamsungBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            val i = Intent(context, ConversationActivity::class.java)
            i.putExtras(intent)
            // Required when starting an activity from a receiver's context.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(i)
        }
    }

}
