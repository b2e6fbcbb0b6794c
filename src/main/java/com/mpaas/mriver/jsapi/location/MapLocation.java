/*
 * Holds one location result: coordinates, accuracy, address parts and an error code, where 0 means
 * a usable fix. The AMap client fills it through the setters. fromLocation builds it from a
 * platform Location and can reverse-geocode it, first through a registered LocationProxy and
 * otherwise through the platform Geocoder. LocationBridgeExtension reads it through the getters to
 * build its JSON answer.
 */
package com.mpaas.mriver.jsapi.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapLocation {
    private double latitude;
    private double longitude;
    private double accuracy;
    private String country;
    private String countryCode;
    private String province;
    private String city;
    private String cityCode;
    /**
     * Administrative area code, set only by callers using setAdCode; LocationBridgeExtension
     * reports it as districtAdcode and derives cityAdcode from it.
     */
    private String adCode;
    private String district;
    private String street;
    private String streetNumber;
    /**
     * 0 is read as success; fromLocation sets 1 for a null fix, and the platform client sets 13
     * when no provider is enabled.
     */
    private int errorCode;
    private String errorInfo;

    /**
     * needLocation turns on the address lookup; without it, only accuracy and coordinates are
     * filled. Either way the result has error code 0 once a Location is given, even if the address
     * lookup fails.
     */
    public static MapLocation fromLocation(Context context, Location location, boolean needLocation) {
        MapLocation l = new MapLocation();
        l.errorCode = location == null ? 1 : 0;
        if (location == null) {
            return l;
        }
        l.accuracy = location.getAccuracy();
        l.longitude = location.getLongitude();
        l.latitude = location.getLatitude();

        if (needLocation) {
            boolean handled = false;

            LocationProxy locationProxy = RVProxy.get(LocationProxy.class);
            if (locationProxy != null) {
                // A proxy returning true has filled the address itself, and the Geocoder is
                // skipped; false falls through to it.
                handled = locationProxy.geoLocation(l);
            }

            if (!handled) {
                try {
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    // A blocking call asking for at most one address; only the first is used.
                    List<Address> addrs = geocoder.getFromLocation(location.getLatitude(),
                            location.getLongitude(), 1);
                    if (addrs != null && !addrs.isEmpty()) {
                        Address address = addrs.get(0);

                        String country = address.getCountryName();
                        String countryCode = address.getCountryCode();
                        String province = address.getAdminArea();
                        String city = address.getLocality();
                        String district = address.getSubLocality();
                        // The street comes from the feature name. The Geocoder path sets no
                        // cityCode, adCode or streetNumber, so those stay null.
                        String street = address.getFeatureName();

                        l.country = country;
                        l.countryCode = countryCode;
                        l.province = province;
                        l.city = city;
                        l.street = street;
                        l.district = district;
                    }
                } catch (IOException e) {
                    // Lookup failures are logged, and the object keeps its coordinates without
                    // address fields.
                    RVLogger.w("MapLocation", "", e);
                }
            }
        }

        return l;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public double getAccuracy() {
        return this.accuracy;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDistrict() {
        return this.district;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getProvince() {
        return this.province;
    }

    public String getStreet() {
        return this.street;
    }

    public String getStreetNumber() {
        return this.streetNumber;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
