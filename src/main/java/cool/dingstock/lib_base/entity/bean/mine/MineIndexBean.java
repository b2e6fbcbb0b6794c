/*
 * An entry of the mine page grid: name, type and icon.
 */
package cool.dingstock.lib_base.entity.bean.mine;

public class MineIndexBean {
    private String name;
    private String type;
    /**
     * Two icon fields, one text and one int; the class never chooses between them, so the caller
     * decides which to use, knowing iconIntRes stays 0 until it is set.
     */
    private String iconRes;
    private int iconIntRes;

    public MineIndexBean() {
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

    public String getIconRes() {
        return iconRes;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconIntRes() {
        return iconIntRes;
    }

    public void setIconIntRes(int iconIntRes) {
        this.iconIntRes = iconIntRes;
    }
}
