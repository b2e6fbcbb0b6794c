/*
 * A titled list of recommended products of the price home.
 */
package cool.dingstock.lib_base.entity.bean.price;

import java.util.List;

public class HotRecommendData {
    private String header;
    /**
     * The header and the products are independent, so a header can be present while the list is
     * null or empty.
     */
    private List<PriceProductBean> products;

    public HotRecommendData() {
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<PriceProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<PriceProductBean> products) {
        this.products = products;
    }
}
