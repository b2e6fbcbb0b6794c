package cool.dingstock.mine.activity

import android.Manifest
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The followed regions of the older mine tab (no link opens it: /region/manage is the monitor
 * manager's, so it starts by class): the area tabs from the server's
 * region groups, the regions of a tab, and saving a follow change.
 */
@RunWith(RobolectricTestRunner::class)
class MineRegionActivityTest : SignedInMineTest() {

    /** The screen, typed as a plain Activity (its raw base class hides findViewById's type). */
    private fun openWithoutLocation(): android.app.Activity {
        val screen = MineTestSupport.launch(
            android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), MineRegionActivity::class.java)
                .setData(android.net.Uri.parse("https://app.mobile.example/region/manage"))
        ) as MineRegionActivity
        // No location permission: the regions load without coordinates.
        (screen as MineRegionActivity).onRequestPermissionsResult(
            101,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        )
        return screen
    }

    @Test
    fun showsTheAreaTabsAndTheRegionsOfTheSelectedOne() {
        val screen = openWithoutLocation()
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "华东") }
        assertTrue(MineTestSupport.shows(screen, "已关注"))
        assertTrue(MineTestSupport.shows(screen, "线上渠道"))
        // The second tab (the first area) is selected: its regions show.
        assertTrue(MineTestSupport.shows(screen, "线上"))
    }

    @Test
    fun followingARegionAndSavingStoresItOnTheServer() {
        val screen = openWithoutLocation()
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "华东") }
        val areas = screen.findViewById<RecyclerView>(R.id.mine_region_area_rv)
        // Tab 2 is the 华东 area with 上海.
        areas.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "上海") }
        val regions = screen.findViewById<RecyclerView>(R.id.mine_region_rv)
        MineTestSupport.layout(MineTestSupport.contentOf(screen))
        var shanghai: android.view.View? = null
        for (i in 0 until regions.childCount) {
            if (MineTestSupport.texts(regions.getChildAt(i)).contains("上海")) shanghai = regions.getChildAt(i)
        }
        shanghai!!.performClick()
        // Save (the title bar's right action) sends the change.
        screen.findViewById<cool.dingstock.appbase.widget.TitleBar>(R.id.mine_region_titleBar).rightView.performClick()
        MineTestSupport.waitUntil {
            MineTestSupport.get("/xserver/calendar/subscribe/region/get").getAsJsonArray("res")
                .any { it.asJsonObject.get("id").asString == "rg-sh" }
        }
    }
}
