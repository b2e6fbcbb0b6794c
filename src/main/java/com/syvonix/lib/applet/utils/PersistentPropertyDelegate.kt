/*
 * A property kept in the app's preferences under a key: read on every get, written on every set.
 * Strings, numbers and booleans are stored as such; other values as JSON of the property's type.
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaType

/**
 * Meant for `var x by PersistentPropertyDelegate(context, "key", default)`. Every instance shares
 * the one preferences file named by PREFS, so keys must differ across all delegated properties.
 */
class PersistentPropertyDelegate<T>(
    context: Context,
    private val key: String,
    private val default: T
) : ReadWriteProperty<Any?, T> {

    /**
     * The application context is used so the delegate does not hold an activity; the given context
     * is used when that is null.
     */
    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A missing key gives default. This includes the case after a null was set, because
        // setValue removed the key.
        if (!prefs.contains(key)) return default
        return try {
            // The stored kind is chosen by the runtime type of default, not by T. A null default
            // therefore goes to the JSON branch. A key stored as another kind makes prefs throw,
            // and the catch returns default.
            when (default) {
                is String -> prefs.getString(key, default) as T
                is Long -> prefs.getLong(key, default) as T
                is Int -> prefs.getInt(key, default) as T
                is Boolean -> prefs.getBoolean(key, default) as T
                is Float -> prefs.getFloat(key, default) as T
                else -> {
                    // returnType.javaType keeps generic arguments, so a List<Foo> property is
                    // parsed as List<Foo>.
                    val json = prefs.getString(key, null) ?: return default
                    (gson.fromJson<Any>(json, property.returnType.javaType) as? T) ?: default
                }
            }
        } catch (e: Exception) {
            default
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            // Null removes the key, so the next get returns default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        // apply writes to disk later, but the preferences in memory change at once, so the next
        // get already sees the value.
        editor.apply()
    }

    companion object {
        private const val PREFS = "fin_applet_persistent_properties"
        private val gson = Gson()
    }
}
