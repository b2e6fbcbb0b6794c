// Stand-in for the Meizu push SDK's custom-view notification base (obfuscated as pushview): a
// builder that puts its own views on a notification. loadBitmap downloads a message image; off
// the main thread only, as shouldSkipImage tells.
package pushview;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class NotificationStyleBase {
    protected final Context context;
    protected final PushNotificationBuilder pushNotificationBuilder;

    public NotificationStyleBase(Context context, PushNotificationBuilder pushNotificationBuilder) {
        this.context = context;
        this.pushNotificationBuilder = pushNotificationBuilder;
    }

    public abstract void applyContentViews(Notification notification, MessageV3 messageV3, PendingIntent pendingIntent);

    /** Images are not downloaded on the main thread. */
    protected boolean shouldSkipImage() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The image at url, or null when there is none, it fails to load or this is the main thread. */
    protected Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url) || shouldSkipImage()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
