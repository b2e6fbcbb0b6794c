package com.mpaas.mriver.jsapi.location;

import com.mpaas.mriver.jsapi.executor.ResponseModel;

/**
 * What the location chooser answers: success false when the user left without choosing, else the
 * chosen place.
 */
public class ChooseLocationResponseModel extends ResponseModel {

    public boolean success;
    public String poiId;
    public String name;
    public String address;
    public String provinceName;
    public String adName;
    public String cityName;
    public double latitude;
    public double longitude;

    public ChooseLocationResponseModel(String id) {
        super(id);
    }
}
