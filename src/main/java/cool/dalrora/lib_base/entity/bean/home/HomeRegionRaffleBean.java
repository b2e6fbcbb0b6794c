/*
 * Pairs a HomeProduct header with the list of HomeRaffle entries listed under it; both fields stay
 * null until their setters are called.
 */
package cool.dalrora.lib_base.entity.bean.home;

import java.util.List;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle;

public class HomeRegionRaffleBean {

    private HomeProduct header;
    private List<HomeRaffle> data;

    public void setData(List<HomeRaffle> data) {
        this.data = data;
    }

    public void setHeader(HomeProduct header) {
        this.header = header;
    }

    public HomeProduct getHeader() {
        return header;
    }

    public List<HomeRaffle> getData() {
        return data;
    }
}
