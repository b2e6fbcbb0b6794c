/*
 * Groups a list of HomeStreetWearGroup items under a header string, with no checks on either value
 * when set.
 */
package cool.dalrora.lib_base.entity.bean.home;

import java.util.List;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearGroup;

public class HomeStreetWearGroupSection {

    private List<HomeStreetWearGroup> data;
    private String header;

    public void setData(List<HomeStreetWearGroup> data) {
        this.data = data;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<HomeStreetWearGroup> getData() {
        return data;
    }

    public String getHeader() {
        return header;
    }
}
