// Stand-in for the Meizu push SDK's notification builder base (obfuscated as pushbuilder): a
// builder of push notifications holding the context and the app's settings; subclasses give the
// notification its style in applyStyle.
package pushbuilder;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

public abstract class NotificationBuilderBase {
    protected final Context context;
    protected final PushNotificationBuilder pushNotificationBuilder;

    public NotificationBuilderBase(Context context, PushNotificationBuilder pushNotificationBuilder) {
        this.context = context;
        this.pushNotificationBuilder = pushNotificationBuilder;
    }

    public abstract void applyStyle(Notification.Builder builder, MessageV3 messageV3);
}
