/*
 * The prices of one size across the platforms.
 */
package cool.dingstock.lib_base.entity.bean.price;

import java.util.List;

public class PriceDetailItemBean {
    private String size;
    /**
     * Stored apart from platforms, and nothing keeps it equal to platforms.size(), so code that
     * indexes by it should check the list length.
     */
    private int platformSize;
    private List<PlatformBean> platforms;
    /**
     * Holds boxed Integers, so an element can be null, and unboxing it to int then throws
     * NullPointerException.
     */
    private List<Integer> priceList;
    /**
     * A separate list from priceList; nothing here ties their positions or lengths together.
     */
    private List<String> askPriceList;
    private boolean bid;
    /**
     * Starts at 0, which is also a valid first index, so an unset value cannot be told apart from
     * index 0.
     */
    private int sizeIndex;

    public PriceDetailItemBean() {
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getPlatformSize() {
        return platformSize;
    }

    public void setPlatformSize(int platformSize) {
        this.platformSize = platformSize;
    }

    public List<PlatformBean> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<PlatformBean> platforms) {
        this.platforms = platforms;
    }

    public List<Integer> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<Integer> priceList) {
        this.priceList = priceList;
    }

    public List<String> getAskPriceList() {
        return askPriceList;
    }

    public void setAskPriceList(List<String> askPriceList) {
        this.askPriceList = askPriceList;
    }

    public boolean isBid() {
        return bid;
    }

    public void setBid(boolean bid) {
        this.bid = bid;
    }

    public int getSizeIndex() {
        return sizeIndex;
    }

    public void setSizeIndex(int sizeIndex) {
        this.sizeIndex = sizeIndex;
    }
}
