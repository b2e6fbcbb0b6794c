// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk): one received push message, with its
// title, content, notification style and optional advertisement option.
package com.meizu.cloud.pushsdk.handler;

import com.meizu.cloud.pushsdk.notification.model.AdvertisementOption;
import com.meizu.cloud.pushsdk.notification.model.NotificationStyle;

public class MessageV3 {
    private String title;
    private String content;
    private NotificationStyle notificationStyle = new NotificationStyle();
    private AdvertisementOption advertisementOption;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public NotificationStyle getNotificationStyle() {
        return notificationStyle;
    }

    public void setNotificationStyle(NotificationStyle notificationStyle) {
        this.notificationStyle = notificationStyle;
    }

    /** Null when the message carries no advertisement. */
    public AdvertisementOption getAdvertisementOption() {
        return advertisementOption;
    }

    public void setAdvertisementOption(AdvertisementOption advertisementOption) {
        this.advertisementOption = advertisementOption;
    }
}
