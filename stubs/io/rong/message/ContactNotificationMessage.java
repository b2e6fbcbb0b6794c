/*
 * Stand-in for the RongCloud IM SDK (io.rong.message.ContactNotificationMessage): a change of
 * relation between two users (its operation and data in extra), sent to the app, not shown.
 */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * This stub has only the byte[] constructor and no getters, while the SDK's class also has obtain
 * and getters such as getOperation.
 */
@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends MessageContent {
    private String operation;
    private String sourceUserId;
    private String targetUserId;
    private String message;

    public ContactNotificationMessage(byte[] data) {
        JSONObject json = decodeCommon(data);
        if (json != null) {
            operation = json.optString("operation", null);
            sourceUserId = json.optString("sourceUserId", null);
            targetUserId = json.optString("targetUserId", null);
            message = json.optString("message", null);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = encodeCommon(new JSONObject());
        try {
            json.putOpt("operation", operation);
            json.putOpt("sourceUserId", sourceUserId);
            json.putOpt("targetUserId", targetUserId);
            json.putOpt("message", message);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
