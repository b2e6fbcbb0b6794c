/*
 * Stand-in for the CityPicker library (com.lljjcoder): a province with its cities, as parsed by
 * Gson from the city data JSON (keys "name" and "cityList").
 */
package com.lljjcoder.bean;

import java.util.ArrayList;

public class ProvinceBean {
    private String name;
    private ArrayList<CityBean> cityList;

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }
}
