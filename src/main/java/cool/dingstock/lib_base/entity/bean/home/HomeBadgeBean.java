/*
 * Holds the look of a home badge: a background image reference, a title, and a two-stop gradient
 * given as colour strings. The gradient fields start with fixed defaults, so a badge built without
 * colours still has both stops.
 */
package cool.dingstock.lib_base.entity.bean.home;

public class HomeBadgeBean {

    /**
     * badge背景
     */
    private String bgImageUrl;

    /**
     * badge title
     */
    private String title;

    /**
     * 默认渐变色起始点
     */
    private String startColor = "#C47BFF";

    /**
     * 默认渐变色终止点
     */
    private String endColor = "#FF8FF1";

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    /**
     * Passing null replaces the default end colour rather than keeping it, and setStartColor
     * behaves the same way.
     */
    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }
}
