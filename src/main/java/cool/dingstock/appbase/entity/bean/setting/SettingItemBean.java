/*
 * A row of the settings page.
 */
package cool.dingstock.appbase.entity.bean.setting;

/**
 * Mutable row holder: every field except the switch flag is a String, and all stay null (the flag
 * false) until set, so readers must allow null text.
 */
public class SettingItemBean {
    private String name;
    private String desc;
    private String value;
    private String actionType;
    private String resId;
    private boolean switchOpen;

    public SettingItemBean() {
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public boolean isSwitchOpen() {
        return switchOpen;
    }

    /**
     * Second getter for the same field as isSwitchOpen; both read switchOpen, so either name
     * returns whatever setSwitchOpen last stored.
     */
    public boolean getSwitchOpen() {
        return switchOpen;
    }

    public void setSwitchOpen(boolean switchOpen) {
        this.switchOpen = switchOpen;
    }
}
