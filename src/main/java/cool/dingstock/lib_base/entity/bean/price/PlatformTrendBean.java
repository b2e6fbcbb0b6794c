/*
 * The price trend of one platform.
 */
package cool.dingstock.lib_base.entity.bean.price;

import java.util.List;

public class PlatformTrendBean {
    private PlatformBean platform;
    /**
     * The trend points for this platform; each PriceTrendBean also carries its own platformBean,
     * which is neither set from nor checked against platform here.
     */
    private List<PriceTrendBean> data;

    public PlatformTrendBean() {
    }

    public PlatformBean getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformBean platform) {
        this.platform = platform;
    }

    public List<PriceTrendBean> getData() {
        return data;
    }

    public void setData(List<PriceTrendBean> data) {
        this.data = data;
    }
}
