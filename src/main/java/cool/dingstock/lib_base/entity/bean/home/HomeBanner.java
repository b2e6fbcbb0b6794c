/*
 * A banner of the home page.
 */
package cool.dingstock.lib_base.entity.bean.home;

/**
 * Two strings only, an image and a link, both null until set; the bean neither checks nor derives
 * either one.
 */
public class HomeBanner {
    private String imageUrl;
    private String link;

    public HomeBanner() {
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
