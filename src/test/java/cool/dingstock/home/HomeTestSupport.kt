package cool.dingstock.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import cool.dingstock.appbase.router.DcUriRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * One server stand-in for the home tests of this JVM (reset to its seed data before each test), the
 * way the home screens are opened in them (a link through the app's router, as a tapped entry does)
 * and a look at what a screen shows (the texts of its views).
 */
object HomeTestSupport {

    /** The JVM's one server stand-in (the app's API objects keep the first base URL they see). */
    val server: StubServer get() = cool.dingstock.uicommon.UicTestSupport.server

    fun freshServer(): StubServer {
        server.reset()
        System.setProperty("dc.server.url", server.url())
        // The home lists show pictures in SimpleImageView (Fresco); the tests start Fresco when
        // the app's start chain has not.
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

    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The next activity the given one started, created and shown from its intent. */
    fun startedFrom(activity: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(activity).nextStartedActivity
            ?: throw AssertionError("nothing was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens the link through the app's router from a plain screen and shows what it started. */
    fun open(link: String): Activity {
        val host = host()
        DcUriRequest(host, link).start()
        return startedFrom(host)
    }

    /** Lays the screen out at phone size, so lists create their rows. */
    fun layout(root: View) {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 2200)
    }

    /** Every text the views under root show. */
    fun texts(root: View): List<String> {
        // Twice: lists inside list rows get their adapter during the first pass.
        layout(root)
        layout(root)
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun contentOf(activity: Activity): View = activity.findViewById(android.R.id.content)
}
