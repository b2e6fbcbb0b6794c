/*
 * Unbound service that turns push notification actions into work. A clicked message has its
 * content handed to DCPushReceiver.handlePushContent and is then reported as clicked to the cloud
 * push service. A removed message is reported as dismissed, and any other action is only logged.
 */
package cool.dingstock.mobile.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import cool.dingstock.lib_base.util.Logger;

public class DCPushReceiverService extends Service {


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system can restart the service with a null intent, and then there
        // is nothing to handle.
        if (intent == null) {
            return START_STICKY;
        }
        String action = intent.getAction();
        Logger.log("receive action=" + action);
        if ("pushReceiverClicked".equals(action)) {
            CPushMessage message = intent.getParcelableExtra("pushMessage");
            String content = message.getContent();
            DCPushReceiver.handlePushContent(this, content);
            // The click is reported only after handlePushContent returns.
            PushServiceFactory.getCloudPushService().clickMessage(message);
        } else if ("pushReceiverDeleted".equals(action)) {
            CPushMessage message = intent.getParcelableExtra("pushMessage");
            PushServiceFactory.getCloudPushService().dismissMessage(message);

        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }
}
