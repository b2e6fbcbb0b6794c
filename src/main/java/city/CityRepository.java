/*
 * Parses the bundled province, city and district JSON with Gson and indexes it two ways: nested
 * lists addressed by position and maps keyed by concatenated names. loadData must run first; it
 * also picks the first province, city and district as the default selection. All state is public
 * and mutable, exposed directly by the getters and setters without synchronization.
 */
package city;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.AssetUtils;

public class CityRepository {
    /**
     * Default selection set by loadData; stays null if the data has no entry at that level.
     */
    public CityBean selectedCity;
    public DistrictBean selectedDistrict;
    public ProvinceBean selectedProvince;
    /**
     * Outer index equals the province's index in allProvinces; each entry is that province's own
     * city list.
     */
    public ArrayList<ArrayList<CityBean>> cityLists;
    //key是省市组成
    public Map<String, List<DistrictBean>> districtMap = new HashMap<>();
    /**
     * Key is the province, city and district names joined with no separator, e.g. A, B, C gives
     * ABC.
     */
    public Map<String, DistrictBean> districtByNames = new HashMap<>();
    /**
     * Indexed as [province][city]; each innermost element is that city's getCityList result and
     * may be null.
     */
    public ArrayList<ArrayList<ArrayList<DistrictBean>>> districtLists;


    public Map<String,List<CityBean>> cityMap = new HashMap<>();

    public void loadData(Context context) {
        String allCities = AssetUtils.readAsset(context, "china_city_data.json");
        Type type = new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType();
        // Gson returns null for an empty document, so allProvinces may become null here instead of
        // keeping its initial empty list.
        allProvinces = new Gson().fromJson(allCities, type);
        // With no data the method returns before cityLists, districtLists, provinces or the
        // selection change, so they keep their earlier values.
        if (allProvinces == null || allProvinces.isEmpty()) {
            return;
        }
        cityLists = new ArrayList<>(allProvinces.size());
        districtLists = new ArrayList<>(allProvinces.size());
        setSelectedProvinceToDefault();

        // Recreated on every call, while the three maps are never cleared, so loading again adds
        // to them and overwrites matching keys.
        provinces = new ArrayList<>();
        //第一层循环，循环省
        for (int j = 0; j < allProvinces.size(); j++) {
            ProvinceBean provinceBean = allProvinces.get(j);
            ArrayList<CityBean> city = provinceBean.getCityList();
            for (int i = 0; i < city.size(); i++) {
                // 遍历省下面的所有市的数据
                List<DistrictBean> districtBeanList = city.get(i).getCityList();
                if (districtBeanList == null) {
                    continue;
                }
                for (int k = 0; k < districtBeanList.size(); k++) {
                    DistrictBean districtBean = districtBeanList.get(k);
                    // A repeated name triple replaces the earlier district.
                    districtByNames.put(provinceBean.getName() + city.get(i).getName() + districtBeanList.get(k).getName(), districtBean);
                }
                // Holds the city's list itself, not a copy; e.g. province A and city B give the
                // key AB.
                districtMap.put(provinceBean.getName() + city.get(i).getName(), districtBeanList);
            }
            cityMap.put(provinceBean.getName(),city);
            //添加城市数据
            cityLists.add(city);

            //城市对应地区数据
            ArrayList<ArrayList<DistrictBean>> districtLists = new ArrayList<>(city.size());
            for (int c = 0; c < city.size(); c++) {
                //遍历该省份的所有城市
                ArrayList<DistrictBean> districtList = city.get(c).getCityList();
                districtLists.add(districtList);
            }
            this.districtLists.add(districtLists);
            // provinces holds exactly j items here, so inserting at j appends and keeps the
            // allProvinces order.
            provinces.add(j, provinceBean);
        }
    }

    public CityBean getSelectedCity() {
        return selectedCity;
    }

    /**
     * Getters hand out the live field, so mutating the result changes repository state.
     */
    public ArrayList<ArrayList<CityBean>> getCityLists() {
        return cityLists;
    }

    public Map<String, List<DistrictBean>> getDistrictMap() {
        return districtMap;
    }

    public Map<String, DistrictBean> getDistrictByNames() {
        return districtByNames;
    }

    public DistrictBean getSelectedDistrict() {
        return selectedDistrict;
    }

    public ArrayList<ArrayList<ArrayList<DistrictBean>>> getDistrictLists() {
        return districtLists;
    }

    public Map<String, List<CityBean>> getCityMap() {
        return cityMap;
    }

    public ProvinceBean getSelectedProvince() {
        return selectedProvince;
    }

    public ArrayList<ProvinceBean> getAllProvinces() {
        return allProvinces;
    }

    public List<ProvinceBean> getProvinces() {
        return provinces;
    }

    public ArrayList<ProvinceBean> allProvinces = new ArrayList<>();
    public List<ProvinceBean> provinces;

    /**
     * Set the selected default provinces, cities and counties
     */

    private void setSelectedProvinceToDefault() {
        // Each level is assigned only if its list is non-empty; otherwise that selection and those
        // below it keep their previous values.
        if (allProvinces != null && !allProvinces.isEmpty()) {
            selectedProvince = allProvinces.get(0);
            List<CityBean> cityBeanList = selectedProvince.getCityList();
            if (cityBeanList != null && !cityBeanList.isEmpty() && cityBeanList.size() > 0) {
                selectedCity = cityBeanList.get(0);
                List<DistrictBean> districtBeanList = selectedCity.getCityList();
                if (districtBeanList != null && !districtBeanList.isEmpty() && districtBeanList.size() > 0) {
                    selectedDistrict = districtBeanList.get(0);
                }
            }
        }
    }

    public void setSelectedCity(CityBean selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setCityLists(ArrayList<ArrayList<CityBean>> cityLists) {
        this.cityLists = cityLists;
    }

    public void setDistrictMap(Map<String, List<DistrictBean>> districtMap) {
        this.districtMap = districtMap;
    }

    public void setDistrictByNames(Map<String, DistrictBean> districtByNames) {
        this.districtByNames = districtByNames;
    }

    public void setSelectedDistrict(DistrictBean selectedDistrict) {
        this.selectedDistrict = selectedDistrict;
    }

    public void setDistrictLists(ArrayList<ArrayList<ArrayList<DistrictBean>>> districtLists) {
        this.districtLists = districtLists;
    }

    public void setCityMap(Map<String, List<CityBean>> cityMap) {
        this.cityMap = cityMap;
    }

    public void setSelectedProvince(ProvinceBean selectedProvince) {
        this.selectedProvince = selectedProvince;
    }

    public void setAllProvinces(ArrayList<ProvinceBean> allProvinces) {
        this.allProvinces = allProvinces;
    }

    public void setProvinces(List<ProvinceBean> provinces) {
        this.provinces = provinces;
    }
}
