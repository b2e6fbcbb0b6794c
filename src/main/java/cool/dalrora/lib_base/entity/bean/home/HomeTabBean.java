/*
 * Holds the four strings that describe one home tab: an id, its label text, an icon value and icon
 * text.
 */
package cool.dalrora.lib_base.entity.bean.home;

public class HomeTabBean {

    /**
     * Kept as a plain String; nothing in this class converts or checks it.
     */
    private String tabIconRes;
    private String tabIconText;
    private String tabId;
    private String tabText;

    public void setTabIconRes(String tabIconRes) {
        this.tabIconRes = tabIconRes;
    }

    public void setTabIconText(String tabIconText) {
        this.tabIconText = tabIconText;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public String getTabText() {
        return tabText;
    }

    public String getTabIconRes() {
        return tabIconRes;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabIconText() {
        return tabIconText;
    }
}
