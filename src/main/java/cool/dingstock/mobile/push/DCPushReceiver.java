package cool.dingstock.mobile.push;

import android.content.Context;
import android.text.TextUtils;

import cool.dingstock.appbase.router.DcUriRequest;
import cool.dingstock.lib_base.util.Logger;

/**
 * Acts on a tapped push notification: its content is the link to open, and it opens through the
 * app's router like any tapped link. Empty content opens nothing.
 */
public class DCPushReceiver {

    public static void handlePushContent(Context context, String content) {
        Logger.log("push content=" + content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        new DcUriRequest(context, content.trim()).start();
    }
}
