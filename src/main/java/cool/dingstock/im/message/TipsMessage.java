/*
 * Defines a message content type for the Rong IM library that carries a tips string, along with
 * the extra, user, mention and burn-after-read fields it inherits. encode writes these fields as
 * UTF-8 JSON, and the byte[] constructor reads them back. writeToParcel and the Parcel constructor
 * move the same fields in one fixed order, and CREATOR connects that constructor to Android's
 * Parcelable mechanism.
 */
package cool.dingstock.im.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:TipsMsg", flag = 1)
public class TipsMessage extends MessageContent {

    private String tips;

    public TipsMessage() {
    }

    public static TipsMessage obtain(String tips) {
        TipsMessage tipsMessage = new TipsMessage();
        tipsMessage.setTips(tips);
        return tipsMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // A null or empty tips is left out of the JSON, so decoding then leaves tips null. For
            // example, obtain("") round-trips to a null tips, not "".
            if (!TextUtils.isEmpty(getTips())) {
                jsonObj.put("tips", getTips());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            // The burn-after-read flag and duration are always written, even when they are false
            // and 0.
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            RLog.e("TextMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("TextMessage", "UnsupportedEncodingException ", e);
        }
        // Returns null only when UTF-8 encoding is unavailable.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly, because a parcel
        // carries values by position and not by key.
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.tips);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        ParcelUtils.writeToParcel(dest, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getDestructTime());
    }

    public TipsMessage(Parcel in) {
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setTips(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // Only an int of 1 becomes true; any other value, including 0, becomes false.
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));

    }

    /**
     * Null or undecodable data leaves every field at its default instead of throwing.
     */
    public TipsMessage(byte[] data) {
        if (data == null) {
            RLog.e("TextMessage", "data is null ");
            return;
        }
        String jsonStr = null;

        try {
            // 40960 is 40 × 1024 bytes; oversized data is only logged and is still decoded.
            if (data.length >= 40960) {
                RLog.e("TextMessage", "TextMessage length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("TextMessage", "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            RLog.e("TextMessage", "jsonStr is null ");
            return;
        }

        // A JSONException partway through leaves the fields already set in place. For example, if
        // "user" is not an object, the mentionedInfo and burn fields after it are skipped.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("tips")) {
                setTips(jsonObj.optString("tips"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                this.setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                this.setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            RLog.e("TextMessage", "JSONException " + e.getMessage());
        }
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Android uses this to rebuild instances from a parcel through the Parcel constructor.
     */
    public static final Creator<TipsMessage> CREATOR = new Creator<TipsMessage>() {

        @Override
        public TipsMessage createFromParcel(Parcel source) {
            return new TipsMessage(source);
        }

        @Override
        public TipsMessage[] newArray(int size) {
            return new TipsMessage[size];
        }
    };
}
