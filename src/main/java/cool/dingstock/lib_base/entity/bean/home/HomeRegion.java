/*
 * The region of a group of raffles.
 */
package cool.dingstock.lib_base.entity.bean.home;

/**
 * Two text fields with no checks; both start null and change only through the setters or a mapper.
 */
public class HomeRegion {
    private String objectId;
    private String name;

    public HomeRegion() {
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
}
