/*
 * A region (channel) the user can pick in the monitor settings.
 */
package cool.dingstock.lib_base.entity.bean.mine;

/**
 * Holds one pickable entry; no field is validated, and the text fields start null.
 */
public class RegionsBean {
    private String objectId;
    private String name;
    private String type;
    private String iconUrl;
    /**
     * Selection state is not derived from the other fields; it starts false and changes only
     * through setSelected, so a list of these keeps one flag per object.
     */
    private boolean selected;

    public RegionsBean() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
