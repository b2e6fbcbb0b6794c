/*
 * The brands of a price category.
 */
package cool.dingstock.lib_base.entity.bean.price;

import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import java.util.List;

public class CategoryData {
    /**
     * The brand list is stored as given and is null until set; the setter keeps the caller's
     * reference rather than a copy.
     */
    private List<HomeBrandBean> brands;

    public CategoryData() {
    }

    public List<HomeBrandBean> getBrands() {
        return brands;
    }

    public void setBrands(List<HomeBrandBean> brands) {
        this.brands = brands;
    }
}
