/*
 * A lab entry of the home page.
 */
package cool.dingstock.lib_base.entity.bean.home;

/**
 * Holds four strings (a title, a subtitle, an image and a link), all null until set; the class
 * adds no checks or derived values.
 */
public class HomeLabBean {
    private String title;
    private String subtitle;
    private String imageUrl;
    /**
     * The link is returned exactly as stored, with no default.
     */
    private String link;

    public HomeLabBean() {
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
