/*
 * A photo slot of the circle camera: the kind of photo, its name, guide icon and the file taken.
 */
package cool.dingstock.lib_base.entity.bean.circle;

/**
 * One object per requested photo. AppConfigManager fills in the type, the name and an empty path,
 * and the other fields stay at their defaults (false, 0) until set.
 */
public class CircleLocalBean {
    private String type;
    private String name;
    /**
     * Holds "" when the bean comes from AppConfigManager's slot lists, and null on a bean built
     * directly.
     */
    private String photoFilePath;
    private boolean select;
    /**
     * Both resource ids are 0 until a setter runs.
     */
    private int iconIntRes;
    private int guideIconIntRes;

    public CircleLocalBean() {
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

    public String getPhotoFilePath() {
        return photoFilePath;
    }

    public void setPhotoFilePath(String photoFilePath) {
        this.photoFilePath = photoFilePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIconIntRes() {
        return iconIntRes;
    }

    public void setIconIntRes(int iconIntRes) {
        this.iconIntRes = iconIntRes;
    }

    public int getGuideIconIntRes() {
        return guideIconIntRes;
    }

    public void setGuideIconIntRes(int guideIconIntRes) {
        this.guideIconIntRes = guideIconIntRes;
    }
}
