/*
 * Switches the app-wide AppCompat night mode and stores the chosen mode in ConfigStore, so
 * applySavedNightMode can restore it later. Each of the three preset helpers passes a fixed mode
 * to setNightMode and then runs the caller's callback, whether or not the mode actually changed.
 */
package ui.system

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.storage.DcConfigStore as ConfigStore

object NightModeManager {

    /**
     * 自动
     */
    fun setNightModeFollowSystem(then: () -> Unit) {
        setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        then()
    }
    /**
     * 夜间
     */
    fun setNightModeOn(then: () -> Unit) {
        setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        then()
    }

    /**
     * 日间
     */
    fun setNightModeOff(then: () -> Unit) {
        setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        then()
    }

    fun isSystemInDarkMode(context: Context): Boolean {
        val uiMode =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (uiMode) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            else -> false
        }
    }

    fun setNightMode(nightMode: Int) {
        // Returning early when the mode is already active skips a needless setDefaultNightMode
        // call, which can recreate activities, and also skips the save.
        if (AppCompatDelegate.getDefaultNightMode() == nightMode)
            return

        AppCompatDelegate.setDefaultNightMode(nightMode)

        saveNightMode(nightMode)
    }

    private const val THEME_KEY = "sp_k_theme"

    fun getSavedNightMode(): Int {
        // This falls back to -1, which is AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, when nothing
        // is stored or the store is unavailable.
        return ConfigStore.getInstance()?.getIntOrDefault(THEME_KEY, -1) ?: -1
    }

    // 读取之前设置的模式
    fun applySavedNightMode() {
        val savedNightMode = getSavedNightMode()

        AppCompatDelegate.setDefaultNightMode(savedNightMode)
    }

    private fun saveNightMode(nightMode: Int) {
        ConfigStore.getInstance()?.putInt(THEME_KEY, nightMode)
    }

}
