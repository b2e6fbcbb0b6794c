/*
 * Names a brand group with its id and a format string, and can be passed between Android
 * components as a Parcelable. Its three strings go out and come back in the order name, format,
 * objectId. Both writeToParcel and the Parcel constructor rely on that order, and CREATOR is what
 * Android calls to rebuild an instance.
 */
package cool.dingstock.lib_base.entity.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCategoryGroupBean implements Parcelable{

    /**
     * 品牌分组名称
     */
    private String name;

    /**
     * 数据格式
     */
    private String format;

    /**
     * 品牌分组ID
     */
    private String objectId;

    public void setFormat(String format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getObjectId() {
        return objectId;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.format);
        dest.writeString(this.objectId);
    }

    public HomeCategoryGroupBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly, and a null string written there comes back as null
     * here.
     */
    protected HomeCategoryGroupBean(Parcel in) {
        this.name = in.readString();
        this.format = in.readString();
        this.objectId = in.readString();
    }

    public static final Parcelable.Creator<HomeCategoryGroupBean> CREATOR = new Parcelable.Creator<HomeCategoryGroupBean>() {
        @Override
        public HomeCategoryGroupBean createFromParcel(Parcel source) {
            return new HomeCategoryGroupBean(source);
        }

        @Override
        public HomeCategoryGroupBean[] newArray(int size) {
            return new HomeCategoryGroupBean[size];
        }
    };
}
