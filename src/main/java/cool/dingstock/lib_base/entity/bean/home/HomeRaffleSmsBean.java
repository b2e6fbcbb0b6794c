/*
 * The SMS entry form of a raffle.
 */
package cool.dingstock.lib_base.entity.bean.home;

import cool.dalrora.lib_base.entity.bean.home.HomeRaffleSection;
import java.util.List;

public class HomeRaffleSmsBean {
    /**
     * The setter stores the list reference without copying, so later changes made through the
     * caller's list show here too; it is null until set.
     */
    private List<HomeRaffleSection> sections;

    public HomeRaffleSmsBean() {
    }

    public List<HomeRaffleSection> getSections() {
        return sections;
    }

    public void setSections(List<HomeRaffleSection> sections) {
        this.sections = sections;
    }
}
