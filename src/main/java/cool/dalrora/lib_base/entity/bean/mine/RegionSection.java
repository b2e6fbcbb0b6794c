/*
 * Names a group of RegionSectionBean entries, giving a two-level structure of named sections that
 * each hold their own regions.
 */
package cool.dalrora.lib_base.entity.bean.mine;

import java.util.List;

public class RegionSection {

    private String name;
    private List<RegionSectionBean> sections;

    public void setName(String name) {
        this.name = name;
    }

    public void setSections(List<RegionSectionBean> sections) {
        this.sections = sections;
    }

    public String getName() {
        return name;
    }

    public List<RegionSectionBean> getSections() {
        return sections;
    }
}
