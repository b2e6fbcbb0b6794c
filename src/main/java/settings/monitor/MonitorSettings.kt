/*
 * Holds two in-memory monitor flags that start false in each process. It also holds one flag that
 * reads and writes ConfigStore under the key monitorTabFirst on every access.
 */
package settings.monitor

import app.storage.DcConfigStore as ConfigStore

object MonitorSettings {

    var monitorOn: Boolean = false

    var monitorSecondary: Boolean = false


    object MonitorTabFirstSetting {
        var monitorTabFirst: Boolean
            get() = ConfigStore.getInstance().getBoolean("monitorTabFirst")
            set(value) {
                ConfigStore.getInstance().putBoolean("monitorTabFirst", value)
            }
    }
}
