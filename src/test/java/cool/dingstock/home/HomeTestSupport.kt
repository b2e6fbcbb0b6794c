package cool.dingstock.home

import android.view.View
import cool.dingstock.post.PartTestSupport

/**
 * One server stand-in for the home tests of this JVM (reset to its seed data before each test, the
 * app's user left as it was), the way the home screens are opened in them (a whole link through the
 * app's router, as a tapped entry does) and a look at what a screen shows (the texts of its views,
 * hidden ones too): the post tests' helpers with these differences.
 */
object HomeTestSupport : PartTestSupport(signsOut = false, linksAsGiven = true) {

    /** Every text the views under root show (laid out twice: lists inside list rows get their adapter during the first pass). */
    override fun texts(root: View): List<String> = allTexts(root)
}
