/*
 * Implements the location client on top of the AMap SDK. The constructor builds the SDK client.
 * startLocation configures a single fix from the requestType and accuracy fields set beforehand,
 * and each SDK result is converted to a MapLocation and passed to the shared listener.
 * stopLocation halts the SDK client and detaches its listener.
 */
package com.mpaas.mriver.jsapi.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapLocationClientImpl extends LocationClient {

    private AMapLocationClient client;

    public AMapLocationClientImpl(Context context) {
        try {
            client = new AMapLocationClient(context);
        } catch (Throwable e) {
            // sneakyThrow lets the SDK's checked exception escape a constructor that declares
            // none; the throw keyword here only satisfies Java's flow analysis, since sneakyThrow
            // never returns normally.
            throw sneakyThrow(e);
        }

    }

    /**
     * Copies the SDK result field by field, including its error code, so callers judge success by
     * that code just as with the platform client.
     */
    public static MapLocation convert(AMapLocation location) {
        MapLocation l = new MapLocation();
        l.setErrorCode(location.getErrorCode());
        l.setErrorInfo(location.getErrorInfo());
        l.setAccuracy(location.getAccuracy());
        l.setAdCode(location.getAdCode());
        l.setDistrict(location.getDistrict());
        l.setCity(location.getCity());
        l.setCityCode(location.getCityCode());
        l.setLongitude(location.getLongitude());
        l.setLatitude(location.getLatitude());
        l.setCountry(location.getCountry());
        // Set to a fixed string, not read from the SDK result.
        l.setCountryCode("156");
        l.setProvince(location.getProvince());
        l.setStreet(location.getStreet());
        l.setStreetNumber(location.getStreetNum());

        return l;
    }

    @Override
    public void startLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationCacheEnable(true);
        option.setOnceLocation(true);
        // Address data is only requested when requestType is 1 or more; for example, 0 yields
        // coordinates alone.
        option.setNeedAddress(requestType > 0);
        if (isHighAccuracy) {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        } else {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        }
        client.setLocationOption(option);

        client.setLocationListener(new AMapLocationListener() {
            @Override public void onLocationChanged(AMapLocation aMapLocation) {
                if (locationChangeListener != null) {
                    locationChangeListener.onLocationChange(convert(aMapLocation));
                }
            }
        });
        client.startLocation();
    }

    @Override
    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
            client.setLocationListener(null);
        }
    }

    // rethrows the SDK's exception unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
