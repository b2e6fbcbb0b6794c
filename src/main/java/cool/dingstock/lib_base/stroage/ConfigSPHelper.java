package cool.dingstock.lib_base.stroage;

import app.storage.DcConfigStore;

/**
 * The app's key-value settings. It writes to the same SharedPreferences file as DcConfigStore
 * (the same flags, e.g. monitorTabFirst or link_copy_link, are read through both), and adds the
 * default-value reads and the save shorthands its callers use.
 */
public class ConfigSPHelper extends DcConfigStore {

    private static volatile ConfigSPHelper sInstance;

    public static ConfigSPHelper getInstance() {
        if (sInstance == null) {
            synchronized (ConfigSPHelper.class) {
                if (sInstance == null) {
                    sInstance = new ConfigSPHelper();
                }
            }
        }
        return sInstance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanOrDefault(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return getIntOrDefault(key, defaultValue);
    }

    public void save(String key, String value) {
        putString(key, value);
    }

    public void save(String key, boolean value) {
        putBoolean(key, value);
    }
}
