/*
 * An ad card of the price pages.
 */
package cool.dingstock.lib_base.entity.bean.price;

public class AdsData {
    private String imageUrl;
    private String link;
    /**
     * Width and height start at 0; a caller working out a ratio must guard against width 0 and
     * cast first, since in int division 300 / 600 gives 0 rather than 0.5.
     */
    private int width;
    private int height;

    public AdsData() {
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
