/*
 * Stand-in for the RongCloud push SDK (io.rong.push.notification.PushMessageReceiver): receives the
 * push broadcasts (ACTION_ARRIVED when a notification is shown, ACTION_CLICKED when it is tapped;
 * extras "pushType", "conversationType", "targetId", "pushContent") and hands the notification to
 * the app's subclass.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;

import java.util.Locale;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type.toUpperCase(Locale.US));
        String conversation = intent.getStringExtra("conversationType");
        PushNotificationMessage message = new PushNotificationMessage(
                conversation == null ? Conversation.ConversationType.PRIVATE
                        : Conversation.ConversationType.valueOf(conversation.toUpperCase(Locale.US)),
                intent.getStringExtra("targetId"), intent.getStringExtra("pushContent"));
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
