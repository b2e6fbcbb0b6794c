// Stand-in for the RongCloud push SDK: io.rong.push.PushManager, the hub the phone makers' receivers
// report to. Tokens are kept per channel; taps and arrivals are broadcast inside the app to its
// io.rong.push.notification.PushMessageReceiver (ACTION_CLICKED / ACTION_ARRIVED).
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

import java.util.EnumMap;
import java.util.Map;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);
    private volatile PushConfig pushConfig;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public PushConfig getPushConfig() {
        return pushConfig;
    }

    /**
     * This stub only stores the token in the map, and nothing here reads it back. The SDK's
     * PushManager passes the token on so that the IM server can push to this device through that
     * channel.
     */
    public synchronized void onReceiveToken(Context context, PushType pushType, String token) {
        tokens.put(pushType, token);
    }

    public void onErrorResponse(Context context, PushType pushType, String action, long errorCode) {
        android.util.Log.w("PushManager", pushType.getName() + " " + action + " failed: " + errorCode);
    }

    public void onNotificationMessageClicked(Context context, String pushId, PushType pushType, PushNotificationMessage message) {
        send(context, PushMessageReceiver.ACTION_CLICKED, pushType, message);
    }

    public void onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        send(context, PushMessageReceiver.ACTION_ARRIVED, pushType, message);
    }

    private void send(Context context, String action, PushType pushType, PushNotificationMessage message) {
        Intent intent = new Intent(action).setPackage(context.getPackageName())
                .putExtra("pushType", pushType.getName())
                .putExtra("targetId", message.getTargetId())
                .putExtra("pushContent", message.getPushContent());
        if (message.getConversationType() != null) {
            intent.putExtra("conversationType", message.getConversationType().getName());
        }
        context.sendBroadcast(intent);
    }
}
