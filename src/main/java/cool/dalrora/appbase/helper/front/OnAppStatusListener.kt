/*
 * Declares the onFront and onBack callbacks for app status changes.
 */
package cool.dalrora.appbase.helper.front

interface OnAppStatusListener {
    fun onFront()
    fun onBack()
}
