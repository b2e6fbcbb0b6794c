package com.syvonix.lib.applet.rest.model;

import java.util.UUID;

/**
 * What every request to the store carries: a request id (uuid), the time it was made and the
 * signature the store checks; subclasses sign their own fields.
 */
public class BaseReq {
    private String uuid = UUID.randomUUID().toString();
    private long timestamp = System.currentTimeMillis();
    private String sign;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /** Signs the request with the store's secret; requests without fields to sign sign the id and time. */
    public void generateSign(String sdkSecret, String encryptionType) {
        setSign(com.syvonix.lib.applet.network.StoreSignKt.sign(sdkSecret, encryptionType,
                new String[]{"timestamp=" + timestamp, "uuid=" + uuid}));
    }

    /** The signature of the gray-release requests: the same signed fields as generateSign. */
    public void generateSignV2(String sdkSecret, String encryptionType) {
        generateSign(sdkSecret, encryptionType);
    }
}
