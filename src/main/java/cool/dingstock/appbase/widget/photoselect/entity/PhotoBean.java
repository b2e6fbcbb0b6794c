/*
 * One photo of the photo picker: file path, name, content uri and whether it is checked.
 */
package cool.dingstock.appbase.widget.photoselect.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so it can travel in intents and bundles. The uri is kept as a string and parsed by
 * getUri on each call.
 */
public class PhotoBean implements Parcelable {
    /**
     * Media store row id. It is 0 until setId is called, because the three-argument constructor
     * leaves it unset.
     */
    private long id;
    private String path;
    private String fileName;
    private String uriPath;
    /**
     * Selection flag that PhotoSelectState sets when a photo is chosen or unchosen.
     */
    private boolean checked;

    public PhotoBean() {
    }

    public PhotoBean(String path, String fileName, String uriPath) {
        this.path = path;
        this.fileName = fileName;
        this.uriPath = uriPath;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so the two must change
     * together.
     */
    protected PhotoBean(Parcel in) {
        id = in.readLong();
        path = in.readString();
        fileName = in.readString();
        uriPath = in.readString();
        // checked travels as one byte, 1 for true.
        checked = in.readByte() != 0;
    }

    /** A new bean with the same fields. */
    public PhotoBean copy() {
        // A separate instance, so calling setChecked on the copy leaves this bean unchanged.
        PhotoBean bean = new PhotoBean(path, fileName, uriPath);
        bean.id = id;
        bean.checked = checked;
        return bean;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    /** The content uri of uriPath, or null without one. */
    public Uri getUri() {
        return uriPath == null ? null : Uri.parse(uriPath);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(fileName);
        dest.writeString(uriPath);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Parcelable needs this static CREATOR. It rebuilds beans through the reading constructor.
     */
    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
