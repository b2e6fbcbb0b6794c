/*
 * The price summary of a product: price, change and platform.
 */
package cool.dingstock.lib_base.entity.bean.price;

public class PriceOverviewBean {
    /**
     * Price and change are kept as text with no numeric parsing here; a caller doing arithmetic
     * must parse them and handle text that is not a number.
     */
    private String price;
    private String percentage;
    private String platformInfo;
    /**
     * The colour string is stored unchecked, like the other three fields.
     */
    private String tintColor;

    public PriceOverviewBean() {
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getPlatformInfo() {
        return platformInfo;
    }

    public void setPlatformInfo(String platformInfo) {
        this.platformInfo = platformInfo;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }
}
