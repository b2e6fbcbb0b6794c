/*
 * One box of the box home carousel, with its buy counts, sale state and coupon.
 */
package cool.dingstock.appbase.entity.bean.box;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable bean with a no-argument constructor and a getter/setter pair for each field. countList
 * starts as an empty list, the Strings and the two Boolean-object fields start null, and selected
 * starts false.
 */
public class BoxHomeIndexItemEntity {
    private String id;
    private String title;
    private String icon;
    private String bigImage;
    private int count;
    private float price;
    private String level;
    /**
     * Non-null on a default instance, but the eight-argument constructor and setCountList store
     * whatever is passed, including null.
     */
    private List<PriceSaleEntity> countList = new ArrayList<>();
    /**
     * Boxed so that an absent value stays null rather than false; code that unboxes getSellout or
     * getHasCouponAvailable must handle null.
     */
    private Boolean sellout;
    private Boolean hasCouponAvailable;
    private String couponInfo;
    /**
     * Selection flag kept on the item; no constructor sets it, so it changes only through
     * setSelected.
     */
    private boolean selected;

    public BoxHomeIndexItemEntity() {
    }

    /**
     * Leaves sellout, hasCouponAvailable and couponInfo null and selected false.
     */
    public BoxHomeIndexItemEntity(String id, String title, String icon, String bigImage, int count, float price, String level, List<PriceSaleEntity> countList) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.bigImage = bigImage;
        this.count = count;
        this.price = price;
        this.level = level;
        this.countList = countList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<PriceSaleEntity> getCountList() {
        return countList;
    }

    public void setCountList(List<PriceSaleEntity> countList) {
        this.countList = countList;
    }

    public Boolean getSellout() {
        return sellout;
    }

    public void setSellout(Boolean sellout) {
        this.sellout = sellout;
    }

    public Boolean getHasCouponAvailable() {
        return hasCouponAvailable;
    }

    public void setHasCouponAvailable(Boolean hasCouponAvailable) {
        this.hasCouponAvailable = hasCouponAvailable;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    /**
     * isSelected and getSelected return the same field, so both accessor naming styles resolve to
     * one value.
     */
    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
