/*
 * Base contract for location providers: callers set requestType, high accuracy and the listener,
 * then call startLocation, and each implementation reports results through the listener.
 */
package com.mpaas.mriver.jsapi.location;

import androidx.annotation.Keep;

@Keep
public abstract class LocationClient {
    protected boolean isHighAccuracy;
    protected OnLocationChangeListener locationChangeListener;
    /**
     * A value above 0 asks implementations for address data as well as coordinates.
     */
    protected int requestType;

    public void setHighAccuracy(boolean highAccuracy) {
        isHighAccuracy = highAccuracy;
    }

    public void setLocationChangeListener(OnLocationChangeListener locationChangeListener) {
        this.locationChangeListener = locationChangeListener;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public abstract void startLocation();
    public abstract void stopLocation();

    public interface OnLocationChangeListener {
        void onLocationChange(MapLocation location);
    }
}
