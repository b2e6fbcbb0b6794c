/*
 * Stand-in for the RongCloud IM SDK (io.rong.message.CommandNotificationMessage): a command (a
 * name and its data) sent to the app, e.g. a system notice.
 */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * This stub declares no CREATOR, so the message cannot be rebuilt from a Parcel, while each of the
 * SDK's message classes has one.
 */
@MessageTag(value = "RC:CmdNtf", flag = MessageTag.ISPERSISTED)
public class CommandNotificationMessage extends MessageContent {
    private String name;
    private String data;

    private CommandNotificationMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public CommandNotificationMessage(byte[] bytes) {
        JSONObject json = decodeCommon(bytes);
        if (json != null) {
            name = json.optString("name", null);
            data = json.optString("data", null);
        }
    }

    public static CommandNotificationMessage obtain(String name, String data) {
        return new CommandNotificationMessage(name, data);
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        JSONObject json = encodeCommon(new JSONObject());
        try {
            json.putOpt("name", name);
            json.putOpt("data", data);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
