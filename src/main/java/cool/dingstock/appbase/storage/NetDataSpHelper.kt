/*
 * Keeps small values in one private SharedPreferences file named by prefsName, which is opened
 * from the application context the first time it is used. All readers and writers share the
 * preferences field. Most readers return a fixed fallback for a null or empty key, and writers do
 * nothing for such a key. Writes use apply, while remove uses commit so that it can report
 * success.
 */
package cool.dingstock.appbase.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import appcontext.AppContextHolder

object NetDataSpHelper{
    /**
     * commit writes synchronously and returns whether the change was persisted. A null or empty
     * key returns false without touching storage.
     */
    @SuppressLint("ApplySharedPref")
    fun remove(key: String?): Boolean {
        if (TextUtils.isEmpty(key)) {
            return false
        }
        val edit = preferences.edit()
        edit.remove(key)
        return edit.commit()
    }

    /**
     * Returns -1 both for a missing key and for a null or empty key, so a stored -1 looks the same
     * as no value.
     */
    fun getInt2(key: String?): Int {
        return if (!TextUtils.isEmpty(key)) {
            preferences.getInt(key, -1)
        } else -1
    }

    fun getIntOrDefault(
        key: String?,
        def: Int
    ): Int {
        return if (!TextUtils.isEmpty(key)) {
            preferences.getInt(key, def)
        } else def
    }

    fun getLong2(key: String?, def: Long): Long {
        return preferences.getLong(key, def)
    }

    /**
     * Returns null only for a null or empty key. A valid key with nothing stored returns an empty
     * string instead.
     */
    fun getString2(key: String?): String? {
        return if (!TextUtils.isEmpty(key)) {
            preferences.getString(key, "")
        } else null
    }

    fun getBoolean2(key: String?): Boolean {
        return if (!TextUtils.isEmpty(key)) {
            preferences.getBoolean(key, false)
        } else false
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a later
     * read here already sees the new value.
     */
    fun putInt(key: String?, `val`: Int) {
        if (TextUtils.isEmpty(key)) return
        val edit = preferences.edit()
        edit.putInt(key, `val`)
        edit.apply()
    }

    fun putLong(key: String?, `val`: Long) {
        if (TextUtils.isEmpty(key)) return
        val edit = preferences.edit()
        edit.putLong(key, `val`)
        edit.apply()
    }

    fun putString(key: String?, `val`: String?) {
        if (TextUtils.isEmpty(key)) return
        val edit = preferences.edit()
        edit.putString(key, `val`)
        edit.apply()
    }

    fun putBoolean(key: String?, `val`: Boolean) {
        if (TextUtils.isEmpty(key)) return
        val edit = preferences.edit()
        edit.putBoolean(key, `val`)
        edit.apply()
    }

    val prefsName = "dc_net_cache"

    /**
     * This is resolved on first access, so AppContextHolder must already hold a context before any
     * method here runs.
     */
    val preferences: SharedPreferences by lazy {
        AppContextHolder.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
}
