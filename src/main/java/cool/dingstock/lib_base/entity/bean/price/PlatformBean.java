/*
 * A resale platform of the price pages: logo, colour, price link and whether it is chosen.
 */
package cool.dingstock.lib_base.entity.bean.price;

/**
 * Serializable, so it can travel wherever Java serialization is used, such as
 * Bundle.putSerializable; all of its fields are String or boolean.
 */
public class PlatformBean implements java.io.Serializable {
    private String objectId;
    private String name;
    private String logoUrl;
    /**
     * Prefix and price link are separate strings; nothing here joins or checks them.
     */
    private String prefix;
    private String priceLink;
    /**
     * The colour is kept as text; no parsing or validation happens here.
     */
    private String tintColor;
    /**
     * Choice state lives on the instance, so when one PlatformBean object sits in several lists,
     * such as those of PriceDetailItemBean or PriceRemindIndexBean, setting it in one shows in all
     * of them.
     */
    private boolean select;

    public PlatformBean() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPriceLink() {
        return priceLink;
    }

    public void setPriceLink(String priceLink) {
        this.priceLink = priceLink;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
