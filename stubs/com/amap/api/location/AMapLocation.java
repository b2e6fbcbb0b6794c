/*
 * Stand-in for the AMap (Gaode) location SDK: one location result. It is an android.location
 * Location (latitude, longitude, accuracy...) plus an error code (LOCATION_SUCCESS or one of the
 * failure codes below), an error text and, when an address was asked for, the address parts the
 * platform Geocoder could give.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission granted to the app. */
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    /** Neither GPS nor network location is switched on, or the system has no location service. */
    public static final int ERROR_CODE_NO_PROVIDER = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String street = "";
    private String streetNum = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * One line for logs: error state, coordinates, accuracy and the address parts.
     */
    public String toStr() {
        return "errorCode=" + errorCode + "#errorInfo=" + errorInfo
                + "#latitude=" + getLatitude() + "#longitude=" + getLongitude()
                + "#accuracy=" + getAccuracy() + "#provider=" + getProvider()
                + "#country=" + country + "#province=" + province + "#city=" + city
                + "#district=" + district + "#street=" + street + "#streetNum=" + streetNum
                + "#address=" + address;
    }
}
