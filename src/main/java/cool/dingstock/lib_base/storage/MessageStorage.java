/*
 * Records which circle messages were opened as boolean entries in a private SharedPreferences file
 * keyed by message id. markRead writes true, and isRead reads the entry back, giving false for a
 * null id or one never marked; no method here resets an entry.
 */
package cool.dingstock.lib_base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * Which circle messages the user has opened, by message id (SharedPreferences "circle_messages").
 */
public final class MessageStorage {

    private static final String PREFS = "circle_messages";

    private MessageStorage() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void markRead(String id) {
        if (id == null) {
            return;
        }
        // apply writes to disk in the background, but the in-memory value changes at once, so an
        // isRead right after this call already sees true.
        prefs().edit().putBoolean(id, true).apply();
    }

    public static boolean isRead(String id) {
        return id != null && prefs().getBoolean(id, false);
    }
}
