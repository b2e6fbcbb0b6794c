/*
 * Version check of screens that ask for it (DCActivity.shouldCheckUpdate): when the app config
 * held by ConfigManager carries an update, the update pop-up of the pop chain is shown.
 */
package cool.dingstock.appbase.updater

import android.content.Context
import config.ConfigManager
import cool.dingstock.appbase.pop.UpdatePopHandler

object UpdaterService {

    @JvmStatic
    fun start(context: Context) {
        val config = ConfigManager.getInstance().getConfigData() ?: return
        if (config.updateConfig != null) {
            UpdatePopHandler(context, config).showIfNeeded()
        }
    }
}
