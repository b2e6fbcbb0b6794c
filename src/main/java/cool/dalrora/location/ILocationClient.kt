/*
 * Location client contract that is also a lifecycle observer, so registering it on a Lifecycle
 * tears it down automatically when the owner is destroyed.
 */
package cool.dalrora.location

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

interface ILocationClient : LifecycleEventObserver {

  /**
   * 开始定位
   * */
  fun start(context: Context, listener: OnLocationResultListener)

  /**
   * Destroy the location client
   */
  fun release()

  /**
   * Stop updates
   */
  fun stopLocation()

  /**
   * 自动处理 Lifecycle 变化，在 onDestroy 时，Stop 和 Destroy LocationClient
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // Other events are ignored; stopLocation runs before release so that updates end before
    // resources are freed.
    if (event == Lifecycle.Event.ON_DESTROY) {
      stopLocation()
      release()
    }
  }
}
