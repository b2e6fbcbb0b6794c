// Stand-in for the Alibaba cloud push SDK's CloudPushService, written from the app's callers: the
// app reports what the user did with a notification; this stand-in keeps those reports in memory.
package com.alibaba.sdk.android.push;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.ArrayList;
import java.util.List;

public class CloudPushService {

    private final List<CPushMessage> clicked = new ArrayList<>();
    private final List<CPushMessage> dismissed = new ArrayList<>();

    public synchronized void clickMessage(CPushMessage message) {
        clicked.add(message);
    }

    public synchronized void dismissMessage(CPushMessage message) {
        dismissed.add(message);
    }
}
