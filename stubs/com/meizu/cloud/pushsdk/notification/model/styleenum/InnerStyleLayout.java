// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk): the inner notification styles a
// message's NotificationStyle.getInnerStyle() code names.
package com.meizu.cloud.pushsdk.notification.model.styleenum;

public enum InnerStyleLayout {
    EXPANDABLE_PIC(1);

    private final int code;

    InnerStyleLayout(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
