/*
 * Implements the location client with the platform LocationManager. startLocation picks an enabled
 * provider, registers one reused listener and requests updates. The first fix removes the updates
 * and is reported, geocoded into address fields when requestType is above 0. With no enabled
 * provider it reports an error location at once, before returning.
 */
package com.mpaas.mriver.jsapi.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.List;

public class AndroidLocationClientImpl extends LocationClient {
    private LocationManager locationManager;
    private Context appContext;
    /**
     * Created once on the first start and reused, so stopLocation removes the very instance that
     * was registered.
     */
    private LocationListener listener;

    public AndroidLocationClientImpl(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        appContext = context.getApplicationContext();
    }

    @Override
    public void startLocation() {
        RVLogger.d("AndroidLocationClient", "startLocation");
        List<String> providers = locationManager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            RVLogger.d("AndroidLocationClient", "startLocation no available provider");
            if (locationChangeListener != null) {
                MapLocation l = new MapLocation();
                // Code 13 marks the no-provider case; LocationBridgeExtension reads any nonzero
                // code as a failure.
                l.setErrorCode(13);
                locationChangeListener.onLocationChange(l);
            }
            return;
        }

        String locationProvider = LocationManager.GPS_PROVIDER;

        // GPS is used only when high accuracy is asked for and GPS is enabled; otherwise network,
        // else the first enabled provider. For example, with gps and passive enabled and no high
        // accuracy, network is absent, so gps is taken as the first entry.
        if (!providers.contains(locationProvider) || !isHighAccuracy) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
            if (providers.contains(locationProvider)) {
                RVLogger.d("AndroidLocationClient", "startLocation Network provider");
            } else {
                locationProvider = providers.get(0);
                RVLogger.d("AndroidLocationClient", "startLocation first provider: " + locationProvider);
            }
        } else {
            RVLogger.d("AndroidLocationClient", "startLocation GPS provider");
        }

        if (listener == null) {
            listener = new LocationListener() {
                @Override public void onLocationChanged(Location location) {
                    RVLogger.d("AndroidLocationClient", "startLocation onLocationChanged :"+requestType);
                    // Removing updates on the first fix makes each start a one-shot request
                    // despite the periodic registration.
                    stopLocation();
                    if (locationChangeListener != null) {
                        locationChangeListener.onLocationChange(
                                MapLocation.fromLocation(appContext, location, requestType > 0));
                    }
                }

                @Override public void onStatusChanged(String provider, int status, Bundle extras) {
                    RVLogger.d("AndroidLocationClient", "startLocation onStatusChanged: "+provider+" "+status);
                }

                @Override public void onProviderEnabled(String provider) {
                    RVLogger.d("AndroidLocationClient", "startLocation onProviderEnabled: "+provider);
                }

                @Override public void onProviderDisabled(String provider) {
                    RVLogger.d("AndroidLocationClient", "startLocation onProviderDisabled: "+provider);
                }
            };
        }

        RVLogger.d("AndroidLocationClient", "requestLocationUpdates");
        // Asks for updates at least 5000 ms and 10 m apart; only the first is used.
        locationManager.requestLocationUpdates(locationProvider, 5000, 10, listener);
    }

    @Override
    public void stopLocation() {
        RVLogger.d("AndroidLocationClient", "stopLocation");
        if (locationManager != null && listener != null) {
            RVLogger.d("AndroidLocationClient", "stopLocation removeUpdates");
            locationManager.removeUpdates(listener);
        }
    }
}
