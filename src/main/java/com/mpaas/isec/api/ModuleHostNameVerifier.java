/*
 * A host name check that can be sent inside a Parcel. It has no fields, so writeToParcel writes
 * nothing and createFromParcel just builds a new instance. verify hands each check to the
 * HttpsURLConnection default verifier, looked up at call time.
 */
package com.mpaas.isec.api;

import android.os.Parcel;
import android.os.Parcelable;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A module's host name check, carried in ModuleConfig. It accepts what the platform's default
 * verifier accepts.
 */
public class ModuleHostNameVerifier implements HostnameVerifier, Parcelable {

    public static final Parcelable.Creator<ModuleHostNameVerifier> CREATOR = new Parcelable.Creator<ModuleHostNameVerifier>() {
        @Override
        public ModuleHostNameVerifier createFromParcel(Parcel source) {
            // Nothing was written, so nothing is read back, and a fresh object behaves exactly as
            // the one that was sent.
            return new ModuleHostNameVerifier();
        }

        @Override
        public ModuleHostNameVerifier[] newArray(int size) {
            return new ModuleHostNameVerifier[size];
        }
    };

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default is fetched on every call, so a default set later through
        // setDefaultHostnameVerifier also applies here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
