// Stand-in for the RongCloud push SDK: io.rong.push.platform.meizu.MeiZuReceiver, reports Meizu
// registration, arrivals and taps to PushManager under PushType.MEIZU.
package io.rong.push.platform.meizu;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;

public class MeiZuReceiver extends MzPushMessageReceiver {
    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
        if (status != null) {
            PushManager.getInstance().onReceiveToken(context, PushType.MEIZU, status.getPushId());
        }
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
        if (context != null && message != null) {
            PushManager.getInstance().onNotificationMessageArrived(context, PushType.MEIZU,
                    PushUtils.transformToPushMessage(message.getSelfDefineContentString()));
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        if (context != null && message != null) {
            PushManager.getInstance().onNotificationMessageClicked(context, null, PushType.MEIZU,
                    PushUtils.transformToPushMessage(message.getSelfDefineContentString()));
        }
    }
}
