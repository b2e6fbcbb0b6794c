/*
 * A product of the price pages.
 */
package cool.dingstock.lib_base.entity.bean.price;

/**
 * Every field starts null until a setter or a mapper fills it, and none is checked.
 */
public class PriceProductBean {
    private String objectId;
    private String name;
    private String imageUrl;
    /**
     * The logo and product image are separate addresses; neither is used as a fallback for the
     * other.
     */
    private String logoUrl;
    /**
     * The range is a single string with no separate minimum or maximum, so no range numbers are
     * computed here.
     */
    private String priceRange;
    private String recommendDesc;
    /**
     * The nested summary is null until set, so getPriceOverview().getPrice() needs a null check on
     * the first step.
     */
    private PriceOverviewBean priceOverview;

    public PriceProductBean() {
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public PriceOverviewBean getPriceOverview() {
        return priceOverview;
    }

    public void setPriceOverview(PriceOverviewBean priceOverview) {
        this.priceOverview = priceOverview;
    }
}
