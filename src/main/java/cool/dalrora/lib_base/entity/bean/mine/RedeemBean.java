/*
 * Describes one redeemable item by its cost, name, an index, start and end colour strings, an
 * object id, and created and updated timestamps kept as strings.
 */
package cool.dalrora.lib_base.entity.bean.mine;

public class RedeemBean {

    /**
     * Unset ints read as 0, so a bean whose cost was never set reports a cost of 0.
     */
    private int cost;
    /**
     * Timestamps stay as raw strings; nothing here parses or compares them, so callers do any date
     * handling.
     */
    private String createdAt;
    private String endColor;
    private int index;
    private String name;
    private String objectId;
    private String startColor;
    private String updatedAt;

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getName() {
        return name;
    }

    public String getEndColor() {
        return endColor;
    }

    public int getIndex() {
        return index;
    }

    public int getCost() {
        return cost;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
