/*
 * Contract for a location source that starts with a listener and is then driven by the host's
 * lifecycle calls.
 */
package cool.dalrora.location

import android.content.Context

interface ILocation {
  fun start(context: Context,listener: OnLocationResultListener)
  fun onDestroy()
  fun onResume()
  fun onStop()
}
