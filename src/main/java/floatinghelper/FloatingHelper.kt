/*
 * Set-up of an app-wide floating view (one that follows the user from activity to activity): its
 * key in FloatingManager and the vertical shift applied to every move (yOffset, e.g. to stay below
 * the status bar).
 */
package floatinghelper

import com.petterp.floatingx.assist.helper.FxBasisHelper

class FloatingHelper(private val tag: String = DEFAULT_KEY) : FxBasisHelper() {

    /** Added to every y the view is moved to. */
    var yOffset: Float = 0f

    /** Key of this floating view in FloatingManager. */
    fun key(): String = tag

    companion object {
        const val DEFAULT_KEY = "default"
    }
}
