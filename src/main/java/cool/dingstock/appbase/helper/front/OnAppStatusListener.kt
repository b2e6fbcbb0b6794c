package cool.dingstock.appbase.helper.front

/**
 * Told when the app comes to the front (its first activity starts) and goes to the back (its
 * last started activity stops).
 */
interface OnAppStatusListener {
    fun onForeground()
    fun onBack()
}
