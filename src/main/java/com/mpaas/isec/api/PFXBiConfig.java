/*
 * Holds the passwords and key aliases for the sign and enc PFX keystores, which ISecUtil passes to
 * TLSAndroidUtils; it can also be parcelled.
 */
package com.mpaas.isec.api;

import android.os.Parcel;
import android.os.Parcelable;

public class PFXBiConfig implements Parcelable {
    /**
     * These package-private fields are read directly by ISecUtil in the same package.
     */
    String signPassword;
    String encPassword;
    String signKeyAlias;
    String encKeyAlias;

    public PFXBiConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Aliases are written before passwords, unlike the field order. The Parcel constructor
        // reads in this same order and must stay in step with it.
        dest.writeString(this.signKeyAlias);
        dest.writeString(this.encKeyAlias);
        dest.writeString(this.signPassword);
        dest.writeString(this.encPassword);
    }

    protected PFXBiConfig(Parcel in) {
        this.signKeyAlias = in.readString();
        this.encKeyAlias = in.readString();
        this.signPassword = in.readString();
        this.encPassword = in.readString();
    }

    public static final Parcelable.Creator<PFXBiConfig> CREATOR = new Parcelable.Creator<PFXBiConfig>() {
        @Override
        public PFXBiConfig createFromParcel(Parcel source) {
            return new PFXBiConfig(source);
        }

        @Override
        public PFXBiConfig[] newArray(int size) {
            return new PFXBiConfig[size];
        }
    };
}
