// Stand-in for the Vivo push SDK: com.vivo.push.model.UPSNotificationMessage, one tapped notification and its payload.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final String skipContent;

    public UPSNotificationMessage(String skipContent) {
        this.skipContent = skipContent;
    }

    public String getSkipContent() {
        return skipContent;
    }
}
