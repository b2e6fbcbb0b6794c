/*
 * Pairs one HomeRegion with the raffles listed for it, as a plain holder whose fields stay null
 * until set.
 */
package cool.dingstock.lib_base.entity.bean.home;

import java.util.List;

public class HomeProductDetail {

    private HomeRegion region;

    private List<HomeRaffle> raffles;

    public void setRaffles(List<HomeRaffle> raffles) {
        this.raffles = raffles;
    }

    public HomeRegion getRegion() {
        return region;
    }

    public void setRegion(HomeRegion region) {
        this.region = region;
    }

    public List<HomeRaffle> getRaffles() {
        return raffles;
    }
}
