/*
 * The detail of a goods resolved from a shop link, with the sale time copied from the list.
 */
package cool.dingstock.appbase.entity.bean.home.bp;

/**
 * A mutable bean with a no-argument constructor and one getter and setter per field. Implementing
 * java.io.Serializable lets the whole object go into an Intent extra or Bundle. Every field is a
 * String or a long, so all of it serializes.
 */
public class GoodDetailEntity implements java.io.Serializable {
    private String id;
    private String type;
    private String name;
    private String imgUrl;
    private String price;
    private String linkUrl;
    /**
     * The sale time as a number, 0 until set; date and start hold it again as text and are set on
     * their own, so they can disagree with it.
     */
    private long startTime;
    private String date;
    private String start;

    /**
     * Leaves every String null and startTime 0, so a reader must check for null before using a
     * field.
     */
    public GoodDetailEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
