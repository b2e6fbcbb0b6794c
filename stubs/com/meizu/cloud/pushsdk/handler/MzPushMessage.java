// Stand-in for the Meizu push SDK: com.meizu.cloud.pushsdk.handler.MzPushMessage, one notification and its own payload.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private final String content;
    private final String selfDefineContentString;

    public MzPushMessage(String content, String selfDefineContentString) {
        this.content = content;
        this.selfDefineContentString = selfDefineContentString;
    }

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
