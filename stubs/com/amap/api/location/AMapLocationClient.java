/*
 * Stand-in for the AMap (Gaode) location SDK: the location client, working on the platform
 * LocationManager. startLocation checks the location permission and the providers, answers at
 * once from the last known fix when the option allows the cache, and otherwise asks the provider
 * for updates on the main looper; a once-location request stops after its first result. Each
 * result goes to the registered listeners on the main thread; with need-address the address
 * parts are filled by the platform Geocoder on a background thread first. The privacy calls only
 * record what the app reported.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AMapLocationClient {

    private static volatile boolean privacyShown;
    private static volatile boolean privacyContains;
    private static volatile boolean privacyAgreed;

    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener platformListener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * In this stub the context argument is ignored, and neither this flag pair nor the one
     * updatePrivacyAgree sets is read anywhere, so clients are built and locate whatever was
     * reported; the AMap SDK, by contrast, refuses to construct a client until privacy agreement
     * has been reported.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        stopUpdates();
        started = true;
        if (!hasPermission()) {
            deliverError(AMapLocation.ERROR_CODE_NO_PERMISSION, "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = manager == null ? null : pickProvider(manager);
        if (provider == null) {
            deliverError(AMapLocation.ERROR_CODE_NO_PROVIDER, "location service is switched off");
            return;
        }
        if (option.isLocationCacheEnable()) {
            Location last = lastKnown(manager, provider);
            if (last != null) {
                deliver(last);
                if (option.isOnceLocation()) {
                    started = false;
                    return;
                }
            }
        }
        platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (!started) {
                    return;
                }
                if (option.isOnceLocation()) {
                    started = false;
                    stopUpdates();
                }
                deliver(location);
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        try {
            manager.requestLocationUpdates(provider, 2000L, 0f, platformListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            platformListener = null;
            deliverError(AMapLocation.ERROR_CODE_NO_PERMISSION, "no location permission");
        }
    }

    public void stopLocation() {
        started = false;
        stopUpdates();
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void stopUpdates() {
        if (platformListener == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
        platformListener = null;
    }

    private boolean hasPermission() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * High accuracy prefers GPS and battery saving the network; either falls back to the other.
     */
    private String pickProvider(LocationManager manager) {
        String first = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        String second = LocationManager.GPS_PROVIDER.equals(first)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (isEnabled(manager, first)) {
            return first;
        }
        if (isEnabled(manager, second)) {
            return second;
        }
        return null;
    }

    private static boolean isEnabled(LocationManager manager, String provider) {
        try {
            return manager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void deliver(Location fix) {
        final AMapLocation result = new AMapLocation(fix);
        if (!option.isMockEnable() && fix.isFromMockProvider()) {
            result.setErrorCode(AMapLocation.ERROR_CODE_NO_PROVIDER);
            result.setErrorInfo("mock location refused");
            post(result);
            return;
        }
        if (!option.isNeedAddress() || !Geocoder.isPresent()) {
            post(result);
            return;
        }
        GEOCODER.execute(() -> {
            fillAddress(result);
            post(result);
        });
    }

    private void fillAddress(AMapLocation result) {
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(result.getLatitude(), result.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address a = found.get(0);
            result.setCountry(nonNull(a.getCountryName()));
            result.setProvince(nonNull(a.getAdminArea()));
            result.setCity(nonNull(a.getLocality()));
            result.setDistrict(nonNull(a.getSubLocality()));
            result.setStreet(nonNull(a.getThoroughfare()));
            result.setStreetNum(nonNull(a.getSubThoroughfare()));
            // adCode gets the Geocoder's postal code in this stub, where the AMap SDK returns an
            // administrative area code; cityCode is never set here and stays empty.
            result.setAdCode(nonNull(a.getPostalCode()));
            result.setAddress(a.getMaxAddressLineIndex() >= 0 ? nonNull(a.getAddressLine(0)) : "");
        } catch (Exception e) {
            // No geocoder backend: the coordinates are delivered without address parts.
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void deliverError(int code, String info) {
        AMapLocation result = new AMapLocation("");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        post(result);
    }

    private void post(final AMapLocation result) {
        mainHandler.post(() -> {
            for (AMapLocationListener l : listeners) {
                l.onLocationChanged(result);
            }
        });
    }
}
