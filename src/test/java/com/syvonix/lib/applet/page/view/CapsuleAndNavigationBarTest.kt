/*
 * The tests build CapsuleView, NavigationBar and TabBar directly on the application context or a
 * Robolectric activity, and check child visibility after each call. In the capsule's button row,
 * child 0 is the usage icon and children 1 to 3 are buttons that updateButtons and
 * setButtonsVisible show or hide. The tab bar gets an AppConfig read from a JSON string and is
 * clicked through its children.
 */
package com.syvonix.lib.applet.page.view

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.syvonix.lib.applet.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The applet's capsule (more/close buttons, usage icon) and navigation bar. */
@RunWith(RobolectricTestRunner::class)
class CapsuleAndNavigationBarTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun capsuleShowsTheButtonsTheConfigKeeps() {
        val capsule = CapsuleView(context)
        val row = capsule.buttonContainer
        // updateButtons(false, true) is expected to hide children 1 and 2 and leave child 3 shown,
        // and setButtonsVisible(true, true) brings 1 and 2 back.
        capsule.updateButtons(false, true)
        assertEquals(View.GONE, row.getChildAt(1).visibility)
        assertEquals(View.GONE, row.getChildAt(2).visibility)
        assertEquals(View.VISIBLE, row.getChildAt(3).visibility)
        capsule.setButtonsVisible(true, true)
        assertEquals(View.VISIBLE, row.getChildAt(1).visibility)
        assertEquals(View.VISIBLE, row.getChildAt(2).visibility)
    }

    @Test
    fun capsuleShowsAUsageUntilItIsCancelled() {
        val capsule = CapsuleView(context)
        val usageIcon = capsule.buttonContainer.getChildAt(0)
        assertEquals(View.GONE, usageIcon.visibility)
        capsule.notifyUsing(7, CapsuleUsage.LOCATION)
        capsule.notifyUsing(8, CapsuleUsage.RECORD)
        assertEquals(View.VISIBLE, usageIcon.visibility)
        // Usages are tracked by id, so cancelling 7 leaves 8 running, and the icon hides only once
        // both are cancelled.
        capsule.cancelUsing(7, false)
        assertEquals(View.VISIBLE, usageIcon.visibility)
        capsule.cancelUsing(8, false)
        assertEquals(View.GONE, usageIcon.visibility)
    }

    @Test
    fun navigationBarTitleAndStyle() {
        val bar = NavigationBar(context)
        bar.title = "Page"
        assertEquals("Page", bar.title.toString())
        bar.setTitle("Other")
        assertEquals("Other", bar.title.toString())
        // The custom style hides the whole bar, and the default style shows it again.
        bar.setNavigationStyle("custom")
        assertEquals(View.GONE, bar.visibility)
        bar.setNavigationStyle("default")
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun tabBarSkipsAnItemThatIsNoObject() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = AppConfig("app", "store", null)
        // The first list entry is null, so only two tabs are built, and the child at index 1 is
        // pages/b.
        config.initConfig(activity, null, """{"tabBar":{"list":[null,
            {"pagePath":"pages/a","text":"A"},{"pagePath":"pages/b","text":"B"}]}}""")
        val tabBar = TabBar(activity, config)
        var clicked: Pair<Int, String>? = null
        tabBar.onTabClickListener = { index, pagePath -> clicked = index to pagePath }
        assertEquals(2, tabBar.tabCount)
        tabBar.getChildAt(1).performClick()
        assertEquals(1 to "pages/b", clicked)
    }
}
