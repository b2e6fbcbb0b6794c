/*
 * A goods of the shopping assistant: platform, prices, commission, coupon, sale time and whether the user set a reminder.
 */
package cool.dingstock.appbase.entity.bean.home.bp;

/**
 * A plain mutable bean for one goods row, with a getter and setter per field. Fields start as
 * null, false or 0 until a setter fills them. Unlike GoodDetailEntity it implements neither
 * Serializable nor Parcelable, so it cannot go into an Intent extra as it stands. The two booleans
 * each have both an is- and a get- accessor over the same field.
 */
public class GoodsItemEntity {
    private String id;
    private String name;
    private String imgUrl;
    private String platformName;
    private String label;
    private String labelColor;
    /**
     * Prices are kept as text, not numbers, so any comparison or arithmetic must parse them first
     * and handle null or non-numeric values.
     */
    private String price;
    private String originalPrice;
    /**
     * The commission values are Strings too; each plain field and its Str field are set
     * separately, and nothing here keeps the pairs in step.
     */
    private String commission;
    private String commissionStr;
    private String vipCommission;
    private String vipCommissionStr;
    /**
     * False by default; couponInfo is a separate field, so it can be null even when hasCoupon is
     * true.
     */
    private boolean hasCoupon;
    private String couponInfo;
    private String date;
    private String start;
    /**
     * The sale time as a number, 0 until set, kept beside the date and start texts, which are set
     * separately.
     */
    private long startAt;
    private String linkUrl;
    private String shopUrl;
    private String tradingDigitalUrl;
    /**
     * Whether the user set a reminder. setReminded changes only this object, but any list holding
     * the same reference sees the new value.
     */
    private boolean reminded;

    public GoodsItemEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionStr() {
        return commissionStr;
    }

    public void setCommissionStr(String commissionStr) {
        this.commissionStr = commissionStr;
    }

    public String getVipCommission() {
        return vipCommission;
    }

    public void setVipCommission(String vipCommission) {
        this.vipCommission = vipCommission;
    }

    public String getVipCommissionStr() {
        return vipCommissionStr;
    }

    public void setVipCommissionStr(String vipCommissionStr) {
        this.vipCommissionStr = vipCommissionStr;
    }

    /**
     * isHasCoupon and getHasCoupon read the same field, so a change to one must be matched in the
     * other.
     */
    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public boolean getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getTradingDigitalUrl() {
        return tradingDigitalUrl;
    }

    public void setTradingDigitalUrl(String tradingDigitalUrl) {
        this.tradingDigitalUrl = tradingDigitalUrl;
    }

    /**
     * isReminded and getReminded both return the reminded field and must stay identical.
     */
    public boolean isReminded() {
        return reminded;
    }

    public boolean getReminded() {
        return reminded;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }
}
