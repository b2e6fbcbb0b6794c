package cool.dingstock.appbase.helper

import cool.dingstock.appbase.dagger.AppBaseApiHelper

/**
 * A MonitorRemindHelper whose CommonApi is injected from the app-base component when it is made.
 */
class CommonApiHelper : MonitorRemindHelper() {
    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }
}
