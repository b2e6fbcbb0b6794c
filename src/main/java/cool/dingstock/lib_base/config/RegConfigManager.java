/*
 * The clipboard-parsing rules the keyboard applies (a range pattern, strings to drop and the
 * patterns of each field), configured in the app and kept as JSON in the app's settings store.
 * fetch() reads them from the store again; getConfig() gives what was last read, or null when no
 * rules are stored or they do not parse.
 */
package cool.dingstock.lib_base.config;

import android.text.TextUtils;

import cool.dalrora.lib_base.entity.bean.lab.RegConfigData;
import cool.dingstock.lib_base.stroage.ConfigSPHelper;
import json.JsonUtils;

public class RegConfigManager {

    public static final String KEY_REG_CONFIG = "reg_config";

    private static final RegConfigManager INSTANCE = new RegConfigManager();

    private RegConfigData config;

    public static RegConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void fetch() {
        String json = ConfigSPHelper.getInstance().getString(KEY_REG_CONFIG);
        if (TextUtils.isEmpty(json)) {
            config = null;
            return;
        }
        try {
            config = JsonUtils.fromJson(json, RegConfigData.class);
        } catch (Exception e) {
            config = null;
        }
    }

    public synchronized RegConfigData getConfig() {
        return config;
    }
}
