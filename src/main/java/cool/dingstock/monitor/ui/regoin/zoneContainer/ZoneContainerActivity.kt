/*
 * Hosts a RaffleFragmentZone inside an otherwise empty activity that is opened by router URI. When
 * the fragment closes, it finishes the activity. Leaving the activity by finish or by back press
 * plays the dialog_out_bottom exit animation.
 */
package cool.dingstock.monitor.ui.regoin.zoneContainer

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dalrora.calendar.ui.zone.RaffleFragmentZone
import cool.dalrora.monitor.databinding.ActivityZoneContainerBinding
import cool.dalrora.monitor.ui.regoin.raffle.HomeRegionRaffleViewModel

@RouterUri(scheme = "https", host = "app.shopapp.example", path = ["/region/addressOrder"])
class ZoneContainerActivity:VMBindingActivity<HomeRegionRaffleViewModel,ActivityZoneContainerBinding>(
) {


    override fun finish() {
        super.finish()
        // Passing 0 gives the screen underneath no enter animation, so only this activity's
        // dialog_out_bottom exit is seen.
        overridePendingTransition(0, cool.dingstock.appbase.R.anim.dialog_out_bottom)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val fragment = RaffleFragmentZone.newInstance()
        // The fragment calls back here when it closes, so the empty host activity does not stay
        // open behind it.
        fragment.containerClose = {
            finish()
        }
        // The tag string names the fragment in the activity's fragment manager.
        fragment.show(supportFragmentManager, "RaffleFragmentZone")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, cool.dingstock.appbase.R.anim.dialog_out_bottom)
    }

    override fun initListeners() {
    }
    override fun moduleTag(): String {
        return "HOME"
    }
}
