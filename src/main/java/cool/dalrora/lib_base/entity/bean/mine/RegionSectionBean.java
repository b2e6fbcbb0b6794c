/*
 * Holds one named section with an integer index and its list of RegionsBean entries, forming the
 * inner level beneath RegionSection.
 */
package cool.dalrora.lib_base.entity.bean.mine;

import java.util.List;
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean;

public class RegionSectionBean {

    /**
     * Defaults to 0 when unset; nothing in this class sorts sections by it.
     */
    private int index;
    private String sectionName;
    private List<RegionsBean> regions;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public int getIndex() {
        return index;
    }
}
