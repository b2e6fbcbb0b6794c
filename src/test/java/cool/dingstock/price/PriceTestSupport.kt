package cool.dingstock.price

import android.view.View
import cool.dingstock.post.PartTestSupport

/**
 * What the price tests share: the post tests' helpers (the JVM's one server stand-in, reset to its seed
 * data before each test, opening a screen through the app's router, showing a page in a plain screen,
 * waiting for network replies and reading what a screen shows), except that a fresh server leaves the
 * app's user as it was, open() takes whole links as given, and a layout is two passes.
 */
object PriceTestSupport : PartTestSupport(signsOut = false, linksAsGiven = true) {

    override fun layout(root: View) {
        repeat(2) { super.layout(root) }
    }
}
