/*
 * One community message of the user.
 */
package cool.dingstock.lib_base.entity.table;

public class CircleMessageInfo {
    private String id;
    private String title;
    private String subTitle;
    private String linkUrl;
    /**
     * Starts at 0 until set; it is a raw long with no conversion here.
     */
    private long timestamp;
    /**
     * A boxed Boolean, so it starts null rather than false, and if (getRead()) throws
     * NullPointerException when unset; MessageStorage records reads on its own and is not linked
     * to this field.
     */
    private Boolean read;

    public CircleMessageInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }
}
