/*
 * Failure reasons passed to OnLocationResultListener.onLocationError, each paired with a short
 * user-facing message.
 */
package cool.dalrora.location

enum class LocationErr(val msg: String) {
  NO_PERMISSION("未授权"),
  EMPTY_PROVIDER("无法获取定位Provider"),
  INIT_FAIL("初始化定位失败"),
  OTHERS("未知异常")
}
