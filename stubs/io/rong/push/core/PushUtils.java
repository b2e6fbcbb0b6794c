// Stand-in for the RongCloud push SDK: io.rong.push.core.PushUtils, turns a phone maker's push payload
// (JSON with "conversationType", "targetId", "pushContent") into a PushNotificationMessage.
package io.rong.push.core;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class PushUtils {
    public static PushNotificationMessage transformToPushMessage(String content) {
        JSONObject json;
        try {
            json = new JSONObject(content == null ? "{}" : content);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        String type = json.optString("conversationType", "private");
        return new PushNotificationMessage(Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US)),
                json.optString("targetId", null), json.optString("pushContent", null));
    }
}
