/*
 * A topic of the community: names, images, placeholders and whether the user follows it.
 */
package cool.dingstock.lib_base.entity.bean.circle;

import java.util.List;

/**
 * Plain holder with no logic: every getter returns its field as stored, and fields left unset read
 * as null or false.
 */
public class CircleTopicBean {
    private String objectId;
    private String name;
    private String desc;
    private String imageUrl;
    /**
     * imageUrl and staticImageUrl are separate fields; neither falls back to the other when empty.
     */
    private String staticImageUrl;
    private String composeType;
    /**
     * The list is stored and returned by reference, so changes made through getPlaceholders() show
     * on the bean; it is null when never set.
     */
    private List<String> placeholders;
    /**
     * setSubscribed only changes this field; the bean itself talks to no server.
     */
    private boolean subscribed;

    public CircleTopicBean() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStaticImageUrl() {
        return staticImageUrl;
    }

    public void setStaticImageUrl(String staticImageUrl) {
        this.staticImageUrl = staticImageUrl;
    }

    public String getComposeType() {
        return composeType;
    }

    public void setComposeType(String composeType) {
        this.composeType = composeType;
    }

    public List<String> getPlaceholders() {
        return placeholders;
    }

    public void setPlaceholders(List<String> placeholders) {
        this.placeholders = placeholders;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
