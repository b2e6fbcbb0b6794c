/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.RongIM): starts the IM client with the app key
 * and, when push is on, the push channels set up in RongPushClient; holds whether the
 * conversation screen shows its new-message and unread-message icons.
 */
package io.rong.imkit;

import android.app.Application;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private volatile boolean newComingMessageIcon = true;
    private volatile boolean unreadMessageIcon = true;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey, boolean enablePush) {
        RongIMClient.init(application, appKey);
        if (enablePush) RongPushClient.register(application);
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }
}
