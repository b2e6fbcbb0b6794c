package cool.dingstock.appbase.helper

import cool.dingstock.appbase.net.api.common.CommonApi
import javax.inject.Inject

/**
 * Holds the CommonApi the raffle and monitor reminders are saved through.
 */
open class MonitorRemindHelper {
    @Inject
    lateinit var commonApi: CommonApi
}
