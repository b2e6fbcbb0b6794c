/*
 * Opens /region/addressOrder and waits until the activity's RaffleFragmentZone sheet holds a
 * RaffleFragmentZoneList whose view exists. It then checks the list's RegionChannelBean names and
 * that dismissing the sheet finishes the activity. setUp grants location with every provider
 * turned off. A second test drives a bare RaffleZoneListVM while the server is down and expects an
 * Error view status.
 */
package cool.dingstock.monitor.ui.regoin.zoneContainer

import android.Manifest
import android.app.Application
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import cool.dalrora.calendar.ui.zone.RaffleFragmentZone
import cool.dingstock.appbase.entity.bean.monitor.RegionChannelBean
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.calendar.ui.zone.list.RaffleFragmentZoneList
import cool.dingstock.calendar.ui.zone.list.RaffleZoneListVM
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** /region/addressOrder: the raffle zone sheet in its own screen, which closes with the sheet. */
@RunWith(RobolectricTestRunner::class)
class ZoneContainerActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        // location allowed but no provider on: the lists load without a position
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        // Each provider is disabled one by one so none can report a position, while the
        // permissions granted above spare the screen a permission prompt.
        for (p in lm.allProviders) shadowOf(lm).setProviderEnabled(p, false)
    }

    @Test
    fun opensByItsRouteShowsTheZonesAndClosesWithTheSheet() {
        val screen = MonitorTestSupport.open("/region/addressOrder") as AppCompatActivity
        assertTrue(screen is ZoneContainerActivity)
        // The wait needs both the sheet and a list child whose view exists, because the list's
        // views are read just below.
        MonitorTestSupport.waitUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<RaffleFragmentZone>().any { s ->
                s.childFragmentManager.fragments.any { it is RaffleFragmentZoneList && it.view != null }
            }
        }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<RaffleFragmentZone>().first()
        val list = sheet.childFragmentManager.fragments.filterIsInstance<RaffleFragmentZoneList>().first()
        val adapter = list.viewBinding.monitorEditChannelRv.adapter as BaseQuickAdapter<*, *>
        MonitorTestSupport.waitUntil { adapter.data.any { it is RegionChannelBean } }
        // Only RegionChannelBean items are compared, in the adapter's order, with 上海 before 北京.
        assertEquals(listOf("上海", "北京"), adapter.data.filterIsInstance<RegionChannelBean>().map { it.name })

        // The activity is checked as not finishing before dismiss, so the later finish is caused
        // by closing the sheet.
        assertFalse(screen.isFinishing)
        sheet.dismiss()
        MonitorTestSupport.waitUntil { screen.isFinishing }
    }

    @Test
    fun aZoneListThatCannotBeLoadedShowsAnError() {
        // The view model is built directly with no screen, so only its own reload and status are
        // exercised.
        val vm = RaffleZoneListVM()
        MonitorTestSupport.whileServerDown {
            vm.reload()
            // The wait stays inside whileServerDown, so the Error status must be reached while
            // requests are still failing.
            MonitorTestSupport.waitUntil { vm.viewStatus.value is ViewStatus.Error }
        }
    }
}
