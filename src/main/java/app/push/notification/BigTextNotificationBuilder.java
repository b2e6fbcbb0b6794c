/*
 * Gives a push notification the expanded big-text style. The message title becomes the expanded
 * title and the message content becomes the body text. On builds that do not support notification
 * building, the builder's style is left unchanged.
 */
package app.push.notification;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigTextNotificationBuilder extends pushbuilder.NotificationBuilderBase {

    public BigTextNotificationBuilder(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyStyle(Notification.Builder builder, MessageV3 messageV3) {
        if (!MinSdkChecker.isSupportNotificationBuild()) {
            return;
        }
        // The style is built fresh on each call and replaces any style already set on the builder.
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.setBigContentTitle(messageV3.getTitle());
        bigTextStyle.bigText(messageV3.getContent());
        builder.setStyle(bigTextStyle);
    }
}
