// Stand-in for the Xiaomi push SDK: com.xiaomi.mipush.sdk.PushMessageReceiver. Listens to
// ACTION_RECEIVE_MESSAGE (extras "content" and "event": "clicked", "arrived", else pass-through) and
// ACTION_COMMAND_RESULT (extras "command", "arguments", "resultCode") and calls the matching callback.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Calls each callback directly from onReceive on the main thread, while the Xiaomi SDK runs these
 * callbacks off the UI thread.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            MiPushMessage message = new MiPushMessage(intent.getStringExtra("content"));
            String event = intent.getStringExtra("event");
            if ("clicked".equals(event)) {
                onNotificationMessageClicked(context, message);
            } else if ("arrived".equals(event)) {
                onNotificationMessageArrived(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        } else if (ACTION_COMMAND_RESULT.equals(intent.getAction())) {
            MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra("command"),
                    intent.getStringArrayListExtra("arguments"), intent.getLongExtra("resultCode", 0L));
            onCommandResult(context, message);
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
