/*
 * Closed outcome type. Success wraps the app's monitor Location bean, not
 * android.location.Location, and all Error fields are optional.
 */
package cool.dalrora.location

sealed class Result {
  class Success(val location: cool.dalrora.appbase.entity.bean.monitor.Location) : Result()
  class Failed(val errCode: Int?, val errMsg: String?, val cause: Throwable?) : Result()
}
