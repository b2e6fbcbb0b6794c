/*
 * Groups the home header content into four lists: banners, plus three lists of HomeHeadCommonBean
 * for card, pager and plain items. It only stores references, and no list is created by default,
 * so each getter returns null until its setter runs.
 */
package cool.dingstock.lib_base.entity.bean.home;

import java.util.List;

public class HomeItem {

    private List<HomeBanner> bannerItems;

    private List<HomeHeadCommonBean> cardItems;

    private List<HomeHeadCommonBean> pagerItems;

    private List<HomeHeadCommonBean> plainItems;

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list are visible through
     * getBannerItems.
     */
    public void setBannerItems(List<HomeBanner> bannerItems) {
        this.bannerItems = bannerItems;
    }

    public void setCardItems(List<HomeHeadCommonBean> cardItems) {
        this.cardItems = cardItems;
    }

    public void setPagerItems(List<HomeHeadCommonBean> pagerItems) {
        this.pagerItems = pagerItems;
    }

    public void setPlainItems(List<HomeHeadCommonBean> plainItems) {
        this.plainItems = plainItems;
    }

    public List<HomeBanner> getBannerItems() {
        return bannerItems;
    }

    public List<HomeHeadCommonBean> getPagerItems() {
        return pagerItems;
    }

    public List<HomeHeadCommonBean> getPlainItems() {
        return plainItems;
    }

    public List<HomeHeadCommonBean> getCardItems() {
        return cardItems;
    }
}
