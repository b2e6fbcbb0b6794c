package cool.dingstock.calendar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * One server stand-in for the calendar tests of this JVM (reset to its seed before each test), a plain
 * screen to host the calendar's pages, and a look at what a page shows.
 */
object CalendarTestSupport {

    /** The JVM's one server stand-in (the app's API objects keep the first base URL they see). */
    val server: StubServer get() = cool.dingstock.uicommon.UicTestSupport.server

    fun freshServer(): StubServer {
        server.reset()
        System.setProperty("dc.server.url", server.url())
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(ApplicationProvider.getApplicationContext())
        }
        return server
    }

    /** Runs the main looper until cond holds (network replies arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper for ms (lets replies already on their way arrive). */
    fun quiet(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitUntil { System.currentTimeMillis() > end }
    }

    /** Shows the page in a plain screen, as the screens that embed it do. */
    fun show(fragment: Fragment): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** Every text the views under root show, after a phone-size layout pass (twice, for nested lists). */
    fun texts(root: View): List<String> {
        repeat(2) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 1080, 2200)
        }
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
