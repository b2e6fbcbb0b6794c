/*
 * The prices of one day on one platform.
 */
package cool.dingstock.lib_base.entity.bean.price;

public class PriceTrendBean {
    /**
     * Kept as a raw long; no unit conversion is done here.
     */
    private long date;
    /**
     * The prices are floats, so values such as 0.1 are not exact and 0.1f + 0.2f does not equal
     * 0.3f exactly.
     */
    private float averagePrice;
    private float highest;
    /**
     * Nothing checks that lowest <= averagePrice <= highest; the three are set independently.
     */
    private float lowest;
    private PlatformBean platformBean;

    public PriceTrendBean() {
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(float averagePrice) {
        this.averagePrice = averagePrice;
    }

    public float getHighest() {
        return highest;
    }

    public void setHighest(float highest) {
        this.highest = highest;
    }

    public float getLowest() {
        return lowest;
    }

    public void setLowest(float lowest) {
        this.lowest = lowest;
    }

    public PlatformBean getPlatformBean() {
        return platformBean;
    }

    public void setPlatformBean(PlatformBean platformBean) {
        this.platformBean = platformBean;
    }
}
