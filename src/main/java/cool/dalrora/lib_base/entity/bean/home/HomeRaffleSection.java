/*
 * Holds a header string and a list of HomeField items and makes the pair Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package cool.dalrora.lib_base.entity.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import cool.dingstock.lib_base.entity.bean.home.HomeField;

public class HomeRaffleSection implements Parcelable {
    private List<HomeField> fields;
    private String header;

    public void setFields(List<HomeField> fields) {
        this.fields = fields;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<HomeField> getFields() {
        return fields;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written before the header. The Parcel constructor reads them back in exactly
        // this order, so reordering either side breaks the restore.
        dest.writeList(this.fields);
        dest.writeString(this.header);
    }

    public HomeRaffleSection() {
    }

    protected HomeRaffleSection(Parcel in) {
        // A fresh list is created here, so a restored section always has a non-null fields list.
        // HomeField's class loader is used to rebuild its elements.
        this.fields = new ArrayList<HomeField>();
        in.readList(this.fields, HomeField.class.getClassLoader());
        this.header = in.readString();
    }

    public static final Parcelable.Creator<HomeRaffleSection> CREATOR = new Parcelable.Creator<HomeRaffleSection>() {
        @Override
        public HomeRaffleSection createFromParcel(Parcel source) {
            return new HomeRaffleSection(source);
        }

        @Override
        public HomeRaffleSection[] newArray(int size) {
            return new HomeRaffleSection[size];
        }
    };
}
