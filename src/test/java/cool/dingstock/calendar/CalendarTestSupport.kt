package cool.dingstock.calendar

import android.view.View
import cool.dingstock.post.PartTestSupport

/**
 * One server stand-in for the calendar tests of this JVM (reset to its seed before each test, the app's
 * user left as it was), a plain screen to host the calendar's pages, and a look at what a page shows
 * (hidden views too): the post tests' helpers with these differences.
 */
object CalendarTestSupport : PartTestSupport(signsOut = false) {

    /** Runs the main looper for ms (lets replies already on their way arrive). */
    fun quiet(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitUntil { System.currentTimeMillis() > end }
    }

    /** Every text the views under root show, after a phone-size layout pass (twice, for nested lists). */
    override fun texts(root: View): List<String> = allTexts(root)
}
