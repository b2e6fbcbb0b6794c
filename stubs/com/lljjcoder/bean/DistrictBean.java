/*
 * Stand-in for the CityPicker library (com.lljjcoder): a district, as parsed by Gson from the
 * city data JSON (key "name").
 */
package com.lljjcoder.bean;

public class DistrictBean {
    private String name;

    public String getName() {
        return name;
    }
}
