/*
 * Holds one lab section entry for home: icon and background image references, a title, a subtitle
 * and a type string naming the section kind. It has only get/set pairs with no defaults and no
 * parcelling, so every field is null until its setter is called.
 */
package cool.dingstock.lib_base.entity.bean.home;

public class HomeLabContentBean {

    /**
     * 实验室板块图标
     */
    private String iconImageUrl;

    /**
     * 实验室板块副标题
     */
    private String subtitle;

    /**
     * 实验室板块背景
     */
    private String bgImageUrl;

    /**
     * 实验室板块类型【：roast(烤鞋)，ball（丢球），colorful(缤纷)，medal(奖章）】
     */
    private String type;

    /**
     * 实验室板块标题
     */
    private String title;

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The type is stored as given, with no check against the kinds listed on the field.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
