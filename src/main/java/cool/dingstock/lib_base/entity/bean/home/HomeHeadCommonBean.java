/*
 * A card of the home page header.
 */
package cool.dingstock.lib_base.entity.bean.home;

/**
 * Three strings (title, image and link), each null until set and returned as stored; the bean has
 * no logic beyond these accessors.
 */
public class HomeHeadCommonBean {
    private String title;
    private String imageUrl;
    private String link;

    public HomeHeadCommonBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
