/*
 * Forwards Vivo notification clicks and registration ids to two delegate receivers, vivoReceiver
 * first and then tencentVivoReceiver. Each call sits in its own try with an empty catch, so a
 * failure in one never keeps the other from running and never escapes this receiver.
 */
package cool.dalrora.im.push

import android.content.Context

import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

import io.rong.push.platform.vivo.VivoPushMessageReceiver

class MyVivoPushMessageReceiver: OpenClientPushMessageReceiver() {
    val vivoReceiver = VivoPushMessageReceiver()
    val tencentVivoReceiver = com.tencent.android.vivopush.VivoPushMessageReceiver()

    override fun onNotificationMessageClicked(
        context: Context?,
        vivoNotificationMessage: UPSNotificationMessage?
    ) {
        try {
            vivoReceiver.onNotificationMessageClicked(context, vivoNotificationMessage)
        } catch (e: Exception) {}
        try {
            tencentVivoReceiver.onNotificationMessageClicked(context, vivoNotificationMessage)
        } catch (e: Exception) {}
    }

    /**
     * The same regId, possibly null, goes unchanged to both delegates in that order.
     */
    override fun onReceiveRegId(context: Context?, regId: String?) {
        try {
            vivoReceiver.onReceiveRegId(context, regId)
        } catch (e: Exception) {}
        try {
            tencentVivoReceiver.onReceiveRegId(context, regId)
        } catch (e: Exception) {}
    }
}
