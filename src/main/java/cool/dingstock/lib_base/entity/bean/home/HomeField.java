/*
 * Describes one form field: its display name, tip, suffix, type, key, placeholder and a needSpace
 * flag. It travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle seven values in one fixed order, with the boolean packed as a byte, and
 * CREATOR rebuilds instances on the receiving side.
 */
package cool.dingstock.lib_base.entity.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeField implements Parcelable{

    /**
     * 表单字段
     */
    private String name;

    /**
     * 提示
     */
    private String tip;

    /**
     * 后缀
     */
    private String suffix;


    /**
     * 字段类型
     */
    private String type;

    /**
     * 字段
     */
    private String key;

    /**
     * 占位符
     */
    private String placeholder;

    /** Whether a two-character value is shown with a space between the characters. */
    private boolean needSpace;

    public boolean getNeedSpace() {
        return needSpace;
    }

    public void setNeedSpace(boolean needSpace) {
        this.needSpace = needSpace;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getTip() {
        return tip;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, tip, suffix, type, key, placeholder, needSpace must match
        // HomeField(Parcel) read for read. A mismatch shifts every later value into the wrong
        // field.
        dest.writeString(this.name);
        dest.writeString(this.tip);
        dest.writeString(this.suffix);
        dest.writeString(this.type);
        dest.writeString(this.key);
        dest.writeString(this.placeholder);
        // The flag is written as a single byte, 1 for true and 0 for false, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.needSpace ? (byte) 1 : (byte) 0);
    }

    public HomeField() {
    }

    /**
     * Each readString returns null where writeToParcel wrote a null field, so unset strings
     * survive the round trip as null.
     */
    protected HomeField(Parcel in) {
        this.name = in.readString();
        this.tip = in.readString();
        this.suffix = in.readString();
        this.type = in.readString();
        this.key = in.readString();
        this.placeholder = in.readString();
        this.needSpace = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HomeField> CREATOR = new Parcelable.Creator<HomeField>() {
        @Override
        public HomeField createFromParcel(Parcel source) {
            return new HomeField(source);
        }

        @Override
        public HomeField[] newArray(int size) {
            return new HomeField[size];
        }
    };
}
