/*
 * Stand-in for the CityPicker library (com.lljjcoder): a city with its districts, as parsed by
 * Gson from the city data JSON (keys "name" and "cityList").
 */
package com.lljjcoder.bean;

import java.util.ArrayList;

public class CityBean {
    private String name;
    private ArrayList<DistrictBean> cityList;

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }
}
