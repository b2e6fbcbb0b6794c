/*
 * Holds the one SettingComponent of the setting part, built the first time it is read.
 */
package cool.dingstock.setting.dagger

object SettingApiHelper {
    val component: SettingComponent by lazy {
        DaggerSettingComponent.create()
    }
}
