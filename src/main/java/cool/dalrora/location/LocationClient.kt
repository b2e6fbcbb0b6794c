/*
 * Abstract base that binds a location implementation to an Android Lifecycle. The constructor
 * registers an observer that forwards ON_CREATE, ON_STOP and ON_DESTROY to the abstract hooks, and
 * subclasses supply those hooks plus release. Start, pause and resume events never reach
 * subclasses. It also offers a permission check against the stored context.
 */
package cool.dalrora.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cool.dingstock.lib_base.util.LogUtil

/**
 * 定位的组件化抽象类
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class LocationClient(context: Context, private val lifecycle: Lifecycle, callback: (Result) -> Unit) {

  private val appContext: Context = context

  /**
   * 用于标记是否已取消
   */
  private var cancelled: Boolean = false

  /**
   * Lifecycle.addObserver replays past events at once, so if the lifecycle is already created,
   * onCreate runs inside this base constructor before the subclass's properties are initialized.
   */
  init {
    // 添加生命周期监听
    lifecycle.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
          Lifecycle.Event.ON_CREATE -> {
            LogUtil.log(TAG, "onCreate")
            this@LocationClient.initLocation()
          }
          Lifecycle.Event.ON_STOP -> {
            this@LocationClient.stopLocation()
          }
          Lifecycle.Event.ON_DESTROY -> {
            LogUtil.log(TAG, "onDestroy")
            this@LocationClient.destroy()
          }
          else -> {}
        }
      }
    })
  }

  /**
   * 定位权限检查
   */
  fun hasLocationPermission(): Boolean {
    // Returns true when either fine or coarse location is granted, so a coarse-only grant also
    // passes.
    return (ContextCompat.checkSelfPermission(appContext, ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED)
        || (ContextCompat.checkSelfPermission(appContext, ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED)
  }

  /**
   * 当 Lifecycle 到达 ON_CREATE State 时被调用
   */
  abstract fun initLocation()

  /**
   * 当 Lifecycle 到达 ON_STOP State 时被调用
   */
  abstract fun stopLocation()

  /**
   * 当 Lifecycle 到达 ON_DESTROY State 时被调用
   */
  abstract fun destroy()

  /**
   * 标记为已取消
   */
  fun cancel() {
    cancelled = true
  }

  /**
   * 释放相关资源
   */
  fun release() = destroy()

  fun getContext(): Context = appContext
  fun getLifecycle(): Lifecycle = lifecycle

  companion object {
    const val TAG = "LocationClient"
  }
}
