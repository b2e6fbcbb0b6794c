/*
 * Wraps the ordered list of HomeStreetWearComponent cells for one street-wear page; cells is null
 * until set.
 */
package cool.dalrora.lib_base.entity.bean.home;

import java.util.List;

public class HomeStreetWearData {

    private List<HomeStreetWearComponent> cells;

    public void setCells(List<HomeStreetWearComponent> cells) {
        this.cells = cells;
    }

    public List<HomeStreetWearComponent> getCells() {
        return cells;
    }
}
