// Stand-in for the Meizu push SDK: com.meizu.cloud.pushsdk.MzPushMessageReceiver. Listens to
// ACTION_MESSAGE: extra "event" ("clicked", "arrived", "deleted") with "content" and "selfDefineContent"
// goes to the notification callbacks, "register" with "pushId" to onRegisterStatus; anything else to onMessage.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String event = intent.getStringExtra("event");
        MzPushMessage message = new MzPushMessage(intent.getStringExtra("content"), intent.getStringExtra("selfDefineContent"));
        if ("clicked".equals(event)) {
            onNotificationClicked(context, message);
        } else if ("arrived".equals(event)) {
            onNotificationArrived(context, message);
        } else if ("deleted".equals(event)) {
            onNotificationDeleted(context, message);
        } else if ("register".equals(event)) {
            onRegisterStatus(context, new RegisterStatus(intent.getStringExtra("pushId")));
        } else {
            onMessage(context, intent);
        }
    }

    public void onMessage(Context context, Intent intent) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    /**
     * Nothing in this stub's onReceive calls this method or the alias, tags and unregister status
     * methods below, whereas the Meizu SDK calls each of them when the matching status comes back.
     */
    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }
}
