/*
 * Bundles a product with its raffle details, each detail tied to a region, and a flag for showing
 * a price floating button. It is a plain holder: the product and list start null, and showPriceFab
 * starts false.
 */
package cool.dingstock.lib_base.entity.bean.home;

import java.util.List;

public class HomeProductDetailData {

    private HomeProduct product;

    private List<HomeProductDetail> raffles;

    private boolean showPriceFab;

    public void setProduct(HomeProduct product) {
        this.product = product;
    }

    public void setRaffles(List<HomeProductDetail> raffles) {
        this.raffles = raffles;
    }

    public void setShowPriceFab(boolean showPriceFab) {
        this.showPriceFab = showPriceFab;
    }

    public HomeProduct getProduct() {
        return product;
    }

    public List<HomeProductDetail> getRaffles() {
        return raffles;
    }

    public boolean isShowPriceFab() {
        return showPriceFab;
    }
}
