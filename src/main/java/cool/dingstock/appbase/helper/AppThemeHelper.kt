/*
 * The app's day/night setting as a DarkMode (the sign goods rows pick their colours by it), read
 * from AppCompatDelegate's default night mode.
 */
package cool.dingstock.appbase.helper

import androidx.appcompat.app.AppCompatDelegate
import cool.dalrora.appbase.helper.DarkMode

object AppThemeHelper {

    @JvmStatic
    fun getDarkModel(): DarkMode = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> DarkMode.DARK_MODE
        AppCompatDelegate.MODE_NIGHT_NO -> DarkMode.WHITE_MODE
        else -> DarkMode.FOLLOW_SYSTEM
    }
}
