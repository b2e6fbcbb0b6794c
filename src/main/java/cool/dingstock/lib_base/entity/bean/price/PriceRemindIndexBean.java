/*
 * A price reminder of the user: product, size, price and platforms.
 */
package cool.dingstock.lib_base.entity.bean.price;

import java.util.List;

public class PriceRemindIndexBean {
    private String objectId;
    /**
     * Free text; this class does not limit it to any set of values.
     */
    private String type;
    private String size;
    /**
     * A string, unlike the Integer prices of PriceDetailItemBean, so comparing the two needs a
     * parse that can fail on non-numeric text.
     */
    private String price;
    private String tintColor;
    /**
     * Null until set, so reading product fields through it needs a null check.
     */
    private PriceProductBean product;
    /**
     * Stored as given, so it shares its PlatformBean objects and their select flags with whoever
     * built the list.
     */
    private List<PlatformBean> platforms;

    public PriceRemindIndexBean() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public PriceProductBean getProduct() {
        return product;
    }

    public void setProduct(PriceProductBean product) {
        this.product = product;
    }

    public List<PlatformBean> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<PlatformBean> platforms) {
        this.platforms = platforms;
    }
}
