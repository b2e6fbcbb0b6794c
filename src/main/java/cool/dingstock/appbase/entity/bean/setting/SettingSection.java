/*
 * A section of the settings page.
 */
package cool.dingstock.appbase.entity.bean.setting;

import java.util.List;

/**
 * One header with its rows; items is null until setItems is called, so code walking the rows must
 * check for null.
 */
public class SettingSection {
    private String header;
    private List<SettingItemBean> items;

    public SettingSection() {
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<SettingItemBean> getItems() {
        return items;
    }

    public void setItems(List<SettingItemBean> items) {
        this.items = items;
    }
}
