package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the setting screens. Each is the app host (RouterHost) plus the screen's path.
 */
object SettingConstant {
    object Uri {
        const val VERIFY = RouterHost.BASE_URI + "/setting/verify"
    }
}
