/*
 * A bottom popup for debug tools. Its one button asks LocationHelper for a location and shows each
 * callback as a toast. The layout is named by getImplLayoutId, and viewBinding can be used only
 * after onCreate binds it to popupContentView.
 */
package cool.dingstock.appbase.debug

import android.content.Context
import android.location.Address
import android.location.Location
import android.widget.Toast

import com.lxj.xpopup.core.BottomPopupView

import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.PopLayoutDebugBinding
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dalrora.core.location.LocationHelper
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener

class DebugPopWindow(context: Context) : BottomPopupView(context) {

    companion object {
        const val TAG: String = "DEBUG_INFO"
    }

    private lateinit var viewBinding: PopLayoutDebugBinding

    override fun onCreate() {
        super.onCreate()
        // Binding has to follow super.onCreate, where popupContentView holds the inflated layout.
        // viewBinding is lateinit, so touching it before this line throws.
        viewBinding = PopLayoutDebugBinding.bind(popupContentView)
        setupViewAndEvent()
    }

    private fun setupViewAndEvent() {
        viewBinding.btnLocation.setOnShakeProofClickListener {
            // Each click creates a new LocationHelper and passes the popup's own lifecycle, not
            // the activity's.
            val locationHelper = LocationHelper()
            locationHelper.requestLocation(
                context,
                lifecycle,
                object : OnLocationResultListener {
                    override fun onLocationError(reason: LocationErr) {
                        // reason.msg is appended directly after the failure prefix, with no
                        // separator.
                        Toast.makeText(context, "定位失败" + reason.msg, Toast.LENGTH_SHORT).show()
                    }

                    // Location and address may be null, and the string template then prints "null"
                    // for them.
                    override fun onLocationResult(location: Location?, address: Address?) {
                        Toast.makeText(
                            context,
                            "location:${location} \n address:${address}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Later updates come through here. The "location change" label tells them
                    // apart from the first result.
                    override fun onLocationRefresh(location: Location?, address: Address?) {
                        Toast.makeText(
                            context,
                            "location change location:${location} \n address:${address}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
        }
    }


    /**
     * The layout that onCreate later binds with PopLayoutDebugBinding.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_layout_debug
    }
}
