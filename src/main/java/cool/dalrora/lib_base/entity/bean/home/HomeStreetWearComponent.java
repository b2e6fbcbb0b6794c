/*
 * Describes one cell of the street-wear home data: a type string, a header, an untyped data
 * payload and three separate typed lists for brands, groups and recommendations. Nothing here
 * links the type value to which of the other fields is filled, so callers choose which to read.
 */
package cool.dalrora.lib_base.entity.bean.home;

import java.util.List;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearGroup;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearRecommend;

public class HomeStreetWearComponent {
    private String type;
    /**
     * Declared as Object, so a caller must cast it to the concrete type it expects before use.
     */
    private Object data;
    private String header;
    /**
     * Each of the three lists is set on its own and stays null unless its setter is called.
     */
    private List<HomeBrandBean> brandList;
    private List<HomeStreetWearGroup> groupList;
    private List<HomeStreetWearRecommend> recommendList;

    public void setBrandList(List<HomeBrandBean> brandList) {
        this.brandList = brandList;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setGroupList(List<HomeStreetWearGroup> groupList) {
        this.groupList = groupList;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setRecommendList(List<HomeStreetWearRecommend> recommendList) {
        this.recommendList = recommendList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public String getHeader() {
        return header;
    }

    public List<HomeBrandBean> getBrandList() {
        return brandList;
    }

    public List<HomeStreetWearGroup> getGroupList() {
        return groupList;
    }

    public List<HomeStreetWearRecommend> getRecommendList() {
        return recommendList;
    }
}
