/*
 * Both tests show the RaffleFragmentZone sheet on a bare AppCompatActivity and wait until its
 * child RaffleFragmentZoneList has a view. They then wait until that list's adapter holds
 * RegionChannelBean items and compare their names. The first test grants location and turns off
 * every LocationManager provider before opening, and also reads the view's texts for the group
 * headers. The second grants nothing, waits for the permission request fragments to resume, and
 * denies each of them, after which the regions must still load.
 */
package cool.dalrora.calendar.ui.zone

import com.chad.library.adapter.base.BaseQuickAdapter
import cool.dingstock.appbase.entity.bean.monitor.RegionChannelBean
import cool.dingstock.calendar.CalendarTestSupport
import cool.dingstock.calendar.ui.zone.list.RaffleFragmentZoneList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.content.pm.PackageManager
import com.hjq.permissions.PermissionFragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/**
 * The raffle zone picker (the sheet the region screens open): its mainland tab lists the server's
 * regions of that zone under their group headers (seed: 上海 in 华东, 北京 in 华北).
 */
@RunWith(RobolectricTestRunner::class)
class RaffleFragmentZoneTest {

    @Before
    fun setUp() {
        // Resets the server data before each test, so both tests see the same regions.
        CalendarTestSupport.freshServer()
    }

    @Test
    fun theMainlandTabListsTheZonesRegionsByGroup() {
        // Location allowed but no provider on: the lists load without a position, as on a phone
        // without a fix.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        // Turning off each provider the manager lists, instead of one fixed provider, leaves none
        // able to give a fix.
        for (p in lm.allProviders) shadowOf(lm).setProviderEnabled(p, false)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RaffleFragmentZone.newInstance()
        sheet.show(host.supportFragmentManager, "RaffleFragmentZone")
        // The sheet and its list attach asynchronously, so the test waits for both before reading
        // the list.
        CalendarTestSupport.waitUntil { sheet.isAdded && sheet.childFragmentManager.fragments.any { it is RaffleFragmentZoneList && it.view != null } }
        val list = sheet.childFragmentManager.fragments.filterIsInstance<RaffleFragmentZoneList>().first()
        // Star projections suffice because only the data list is read, and it may hold more than
        // RegionChannelBean items, which are filtered next.
        val adapter = list.viewBinding.monitorEditChannelRv.adapter as BaseQuickAdapter<*, *>
        CalendarTestSupport.waitUntil { adapter.data.any { it is RegionChannelBean } }
        val regions = adapter.data.filterIsInstance<RegionChannelBean>().map { it.name }
        // The order of the names is checked as well as the names themselves.
        assertEquals(listOf("上海", "北京"), regions)
        val texts = CalendarTestSupport.texts(list.requireView())
        // The failure message prints every text found, so a missing header shows what was there
        // instead.
        assertTrue(texts.toString(), texts.containsAll(listOf("华东", "华北")))
    }

    @Test
    fun theMainlandTabStillListsTheRegionsWhenLocationIsRefused() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RaffleFragmentZone.newInstance()
        sheet.show(host.supportFragmentManager, "RaffleFragmentZone")
        CalendarTestSupport.waitUntil { sheet.isAdded && sheet.childFragmentManager.fragments.any { it is RaffleFragmentZoneList && it.view != null } }
        val list = sheet.childFragmentManager.fragments.filterIsInstance<RaffleFragmentZoneList>().first()
        // The user refuses the system's location request (1025: the request code the permission
        // stand-in asks with).
        @Suppress("DEPRECATION")
        fun asks() = host.fragmentManager.fragments.filterIsInstance<PermissionFragment>()
        // The denial is given only once a request fragment has resumed, so it answers a live
        // request.
        CalendarTestSupport.waitUntil { asks().any { it.isResumed } }
        for (ask in asks()) {
            // Every pending request fragment gets the same denial for both location permissions.
            ask.onRequestPermissionsResult(
                1025,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
            )
        }
        // The regions must arrive even though no location permission was granted.
        val adapter = list.viewBinding.monitorEditChannelRv.adapter as BaseQuickAdapter<*, *>
        CalendarTestSupport.waitUntil { adapter.data.any { it is RegionChannelBean } }
        assertEquals(listOf("上海", "北京"), adapter.data.filterIsInstance<RegionChannelBean>().map { it.name })
    }
}
