/*
 * Groups products and brands under one header string. Nothing is copied or defaulted: the setters
 * keep the given lists, and the getters return them, or null when unset.
 */
package cool.dingstock.lib_base.entity.bean.home;

import java.util.List;

public class HomeProductGroup {

    private String header;

    private List<HomeProduct> products;

    private List<HomeBrandBean> brands;

    public void setBrands(List<HomeBrandBean> brands) {
        this.brands = brands;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setProducts(List<HomeProduct> products) {
        this.products = products;
    }

    public String getHeader() {
        return header;
    }

    public List<HomeProduct> getProducts() {
        return products;
    }

    public List<HomeBrandBean> getBrands() {
        return brands;
    }
}
