/*
 * Wraps a private SharedPreferences file named dc_config behind a lazily created singleton, giving
 * typed reads and writes that ignore null or empty keys. Reads on an empty key return a fixed
 * fallback without touching storage, and writes on an empty key do nothing. Puts save
 * asynchronously with apply, while remove waits for commit and reports whether it succeeded.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import appcontext.AppContextHolder;
/**
 * description: 独立的配置存储
 **/
public class DcConfigStore {

    public static final String PREFS_NAME = "dc_config";
    public final SharedPreferences prefs;

    /**
     * volatile makes the double-checked lock in getInstance see a fully built store.
     */
    public static volatile DcConfigStore instance;

    public static DcConfigStore getInstance() {
        if (instance == null) {
            synchronized (DcConfigStore.class) {
                if (instance == null) {
                    instance = new DcConfigStore();
                }
            }
        }
        return instance;
    }

    public DcConfigStore() {
        // AppContextHolder must already hold a Context when getInstance first runs.
        prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return prefs.getBoolean(key, false);
    }

    public boolean remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        // commit writes synchronously, so the returned flag tells whether the removal reached
        // disk.
        return edit.commit();
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            // An empty key returns false here, not defaultValue.
            return false;
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        if (TextUtils.isEmpty(key)) {
            // -1 doubles as the not-found value, so a stored -1 cannot be told apart from a
            // missing key.
            return -1;
        }
        return prefs.getInt(key, -1);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key) {
        if (TextUtils.isEmpty(key)) {
            // An empty key gives null while a missing key gives "", so callers may see either.
            return null;
        }
        return prefs.getString(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return prefs.getString(key, defaultValue);
    }

    public Long getLong(String key, long defaultValue) {
        // No key check here; a value stored under this key with another type makes
        // SharedPreferences throw ClassCastException.
        return prefs.getLong(key, defaultValue);
    }


    public void putInt(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply queues the disk write, so a read right after sees the new value in memory, but a
        // failed write is not reported.
        editor.apply();
    }

    public void putLong(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

}
