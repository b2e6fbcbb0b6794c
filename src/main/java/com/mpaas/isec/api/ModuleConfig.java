/*
 * Carries per-module TLS settings and can pass through an Android Parcel. writeToParcel and the
 * Parcel constructor handle the fields in the same order and with the same types. A field added to
 * one must go in the same place in the other, or every later read shifts.
 */
package com.mpaas.isec.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ModuleConfig implements Parcelable {
    /**
     * The field defaults apply only to the no-argument constructor; the Parcel constructor
     * overwrites every field.
     */
    public String[] cipherSuites;
    public boolean usePfx = false;
    public String protocol = "TLSv1.2";
    public String trustAlgorithm = "PKIX";
    public String[] trustedCerts;
    public String[] excludedCerts;
    public ModuleHostNameVerifier hostnameVerifier;
    public PFXBiConfig pfxConfig;
    public boolean checkHostname;
    public boolean verifyHostname = true;
    public int retryCount =3;

    public static final Parcelable.Creator<ModuleConfig> CREATOR = new Parcelable.Creator<ModuleConfig>() {
        @Override
        public ModuleConfig createFromParcel(Parcel source) {
            return new ModuleConfig(source);
        }

        @Override
        public ModuleConfig[] newArray(int size) {
            return new ModuleConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null array is written as length -1, and createStringArray returns null for it.
        dest.writeStringArray(this.cipherSuites);
        // Each boolean is written as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.usePfx ? (byte) 1 : (byte) 0);
        dest.writeString(this.protocol);
        dest.writeString(this.trustAlgorithm);
        dest.writeStringArray(this.trustedCerts);
        dest.writeStringArray(this.excludedCerts);
        // Each nested object is written with its class name, so the reader passes each type's
        // class loader; a null field comes back as null.
        dest.writeParcelable(this.hostnameVerifier, flags);
        dest.writeParcelable(this.pfxConfig, flags);
        dest.writeByte(this.checkHostname ? (byte) 1 : (byte) 0);
        dest.writeByte(this.verifyHostname ? (byte) 1 : (byte) 0);
        dest.writeInt(this.retryCount);
    }

    public ModuleConfig() {
    }

    protected ModuleConfig(Parcel in) {
        this.cipherSuites = in.createStringArray();
        this.usePfx = in.readByte() != 0;
        this.protocol = in.readString();
        this.trustAlgorithm = in.readString();
        this.trustedCerts = in.createStringArray();
        this.excludedCerts = in.createStringArray();
        this.hostnameVerifier = in.readParcelable(ModuleHostNameVerifier.class.getClassLoader());
        this.pfxConfig = in.readParcelable(PFXBiConfig.class.getClassLoader());
        this.checkHostname = in.readByte() != 0;
        this.verifyHostname = in.readByte() != 0;
        this.retryCount = in.readInt();
    }
}
