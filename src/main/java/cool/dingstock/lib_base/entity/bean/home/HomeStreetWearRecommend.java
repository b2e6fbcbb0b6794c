/*
 * A recommended street-wear cell: its type and data.
 */
package cool.dingstock.lib_base.entity.bean.home;

public class HomeStreetWearRecommend {
    private String type;
    /**
     * Declared as Object, so the caller has to cast it and chooses the target type by reading
     * type; nothing here checks that the two match.
     */
    private Object data;

    public HomeStreetWearRecommend() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
