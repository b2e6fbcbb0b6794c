/*
 * Describes one playground entry on home: id, type, title, tint colour, image, subtitle, a start
 * and end time, and restricted and joined flags. It travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the ten fields in one fixed order,
 * and CREATOR is what Android calls to rebuild an instance.
 */
package cool.dingstock.lib_base.entity.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePlayground implements Parcelable{

    private String objectId;

    private String type;

    private String title;

    private String tintColor;

    private String imageUrl;

    private boolean restricted;

    private String subtitle;

    /**
     * Stored as a long with no unit conversion here, and an unset time stays 0, including after
     * parcelling.
     */
    private long startTime;

    private long endTime;

    private boolean joined;

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTintColor() {
        return tintColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isJoined() {
        return joined;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is objectId, type, title, tintColor, imageUrl, restricted, subtitle,
        // startTime, endTime, joined. HomePlayground(Parcel) reads in exactly this order, so any
        // change has to be made in both places.
        dest.writeString(this.objectId);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.tintColor);
        dest.writeString(this.imageUrl);
        // Booleans go out as one byte, 1 or 0, and the reader maps any non-zero byte back to true.
        dest.writeByte(this.restricted ? (byte) 1 : (byte) 0);
        dest.writeString(this.subtitle);
        // writeLong keeps the full 64-bit value of each time.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeByte(this.joined ? (byte) 1 : (byte) 0);
    }

    public HomePlayground() {
    }

    /**
     * Uses readByte != 0 for both flags and readLong for both times, matching the writer's types.
     * Reading an int where a long was written would misalign every value after it.
     */
    protected HomePlayground(Parcel in) {
        this.objectId = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.tintColor = in.readString();
        this.imageUrl = in.readString();
        this.restricted = in.readByte() != 0;
        this.subtitle = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.joined = in.readByte() != 0;
    }

    public static final Creator<HomePlayground> CREATOR = new Creator<HomePlayground>() {
        @Override
        public HomePlayground createFromParcel(Parcel source) {
            return new HomePlayground(source);
        }

        @Override
        public HomePlayground[] newArray(int size) {
            return new HomePlayground[size];
        }
    };
}
