/*
 * Stand-in for the RongCloud IM SDK (io.rong.message.ImageMessage): a picture message (its
 * thumbnail and full-size image addresses).
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * This stub has no obtain and no getters, so the message can only be built from bytes, while the
 * SDK's class has obtain, getThumUri and getRemoteUri.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri remoteUri;

    public ImageMessage(byte[] data) {
        JSONObject json = decodeCommon(data);
        if (json != null) {
            String thumb = json.optString("thumb", null);
            String remote = json.optString("imageUri", null);
            thumUri = thumb == null ? null : Uri.parse(thumb);
            remoteUri = remote == null ? null : Uri.parse(remote);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = encodeCommon(new JSONObject());
        try {
            if (thumUri != null) json.put("thumb", thumUri.toString());
            if (remoteUri != null) json.put("imageUri", remoteUri.toString());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
