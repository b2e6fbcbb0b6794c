package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the shared screens, and the clock styles of the lab clock.
 */
object CommonConstant {
    object Uri {
        const val TIME_CLOCK_CHOSE_STYLE = RouterHost.BASE_URI + "/lab/choseClockStyle"
        const val UPDATE = RouterHost.BASE_URI + "/common/updateVerDialog"
        const val VIDEO_VIEW = RouterHost.BASE_URI + "/common/videoView"
    }

    /** The looks of the lab clock; stored by ordinal. */
    enum class ClockStyle { Default, Style1, Style2, Style3, None }
}
