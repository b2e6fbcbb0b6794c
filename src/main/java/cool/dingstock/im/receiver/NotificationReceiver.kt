/*
 * Handles push-notification callbacks from the RongCloud push library. A tap on a notification
 * opens the boot activity, passing the conversation type name and target id as extras. Arrival is
 * left unhandled, and third-party push state changes are passed to the base receiver.
 */
package cool.dingstock.im.receiver

import android.content.Context
import android.content.Intent
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class NotificationReceiver : PushMessageReceiver() {

    companion object {
        @JvmStatic
        var enabled = false
    }

    override fun onNotificationMessageClicked(
        context: Context,
        pushType: PushType,
        message: PushNotificationMessage
    ): Boolean {
        // The boot activity is looked up by class name at run time. If that class is missing, the
        // stack trace is printed and false is returned instead of true.
        try {
            val cls = Class.forName("cool.dingstock.mobile.activity.BootActivity")
            val intent = Intent(context, cls)
            // NEW_TASK is needed because the receiver's context is not an Activity, and
            // startActivity from such a context requires it.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            intent.putExtra("ConversationType", message.conversationType.getName())
            intent.putExtra("targetId", message.targetId)
            context.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    override fun onNotificationMessageArrived(
        context: Context,
        pushType: PushType,
        message: PushNotificationMessage
    ): Boolean {
        return false
    }

    override fun onThirdPartyPushState(
        pushType: PushType,
        action: String,
        resultCode: Long
    ) {
        super.onThirdPartyPushState(pushType, action, resultCode)
        if (pushType == PushType.HUAWEI) {

        }
    }
}
