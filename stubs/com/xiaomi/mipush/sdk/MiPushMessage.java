// Stand-in for the Xiaomi push SDK: com.xiaomi.mipush.sdk.MiPushMessage, one received push and its payload.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String content;

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
