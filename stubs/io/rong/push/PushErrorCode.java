// Stand-in for the RongCloud push SDK: io.rong.push.PushErrorCode, error codes reported to PushManager.
package io.rong.push;

public enum PushErrorCode {
    NOT_SUPPORT_BY_OFFICIAL_PUSH(-1);

    private final long code;

    PushErrorCode(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
