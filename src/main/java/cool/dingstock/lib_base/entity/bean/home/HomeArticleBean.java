/*
 * An article card of the home page.
 */
package cool.dingstock.lib_base.entity.bean.home;

/**
 * Data holder with no behaviour: six string fields, each null until its setter runs, and every
 * getter returns its field unchanged.
 */
public class HomeArticleBean {
    private String objectId;
    private String title;
    private String subtitle;
    private String tag;
    /**
     * The image and the link are independent; either one may be set without the other.
     */
    private String imageUrl;
    /**
     * The link is a plain string; nothing here checks its form or that it is present.
     */
    private String link;

    public HomeArticleBean() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
