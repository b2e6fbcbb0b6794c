// Stand-in for the RongCloud push SDK: io.rong.push.platform.vivo.VivoPushMessageReceiver, reports
// Vivo registration ids and taps to PushManager under PushType.VIVO.
package io.rong.push.platform.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        if (context != null && message != null) {
            PushManager.getInstance().onNotificationMessageClicked(context, null, PushType.VIVO,
                    PushUtils.transformToPushMessage(message.getSkipContent()));
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        PushManager.getInstance().onReceiveToken(context, PushType.VIVO, regId);
    }
}
