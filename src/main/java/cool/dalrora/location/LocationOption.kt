/*
 * Mutable set of location request settings. The with* methods return the same instance so calls
 * can be chained, and set* methods exist for some fields. Criteria settings are written directly
 * into a lazily built Criteria, and the rest are kept in plain fields that the getters read back.
 */
package cool.dalrora.location

import android.location.Criteria

class LocationOption {

  /**
   * Built on the first getCriteria call, which every criteria-backed with* method makes; it starts
   * with cost allowed.
   */
  private val criteria: Lazy<Criteria> = lazy { Criteria().apply { isCostAllowed = true } }
  private var provider: String? = null
  private var distanceFilter: Float = 0F
  /**
   * Defaults are 10 * 1000 = 10000 ms between updates, no distance filter, caching on, passive off
   * and no provider.
   */
  private var intervalMillis: Long = 10 * 1000
  private var passive = false
  private var cache = true

  /**
   * Even a read-only call creates the Criteria.
   */
  fun getCriteria(): Criteria = criteria.value
  fun getProvider(): String? = provider
  fun getDistanceFilter(): Float = distanceFilter
  fun getIntervalMillis(): Long = intervalMillis
  fun isCache(): Boolean = cache
  fun isPassive(): Boolean = passive

  fun withAccuracy(accuracy: Int): LocationOption {
    getCriteria().accuracy = accuracy
    return this
  }

  fun withAltitudeRequired(altitudeRequired: Boolean): LocationOption {
    getCriteria().isAltitudeRequired = altitudeRequired
    return this
  }

  fun withBearingAccuracy(accuracy: Int): LocationOption {
    getCriteria().bearingAccuracy = accuracy
    return this
  }

  fun withBearingRequired(bearingRequired: Boolean): LocationOption {
    getCriteria().isBearingRequired = bearingRequired
    return this
  }

  fun withCostAllowed(costAllowed: Boolean): LocationOption {
    getCriteria().isCostAllowed = costAllowed
    return this
  }

  /**
   * 定位信息缓存
   */
  fun withCache(cache: Boolean): LocationOption {
    this.cache = cache
    return this
  }

  /**
   * 定位信息缓存
   */
  fun setCache(cache: Boolean) {
    this.cache = cache
  }

  fun setProvider(provider: String?) {
    this.provider = provider
  }

  fun withDistanceFilter(distanceFilter: Int) :LocationOption{
    // Negative input is floored to zero, so -5 becomes 0F. setDistanceFilter stores its Float as
    // given.
    this.distanceFilter  = distanceFilter.toFloat().coerceAtLeast(0F)
    return this
  }

  fun setDistanceFilter(distanceFilter: Float) {
    this.distanceFilter = distanceFilter
  }

  /**
   * < 1000, 按 1000 处理
   */
  fun withIntervalMillis(intervalMillis: Long) :LocationOption{
    // For example, 500 becomes 1000 and 5000 stays 5000. setIntervalMillis does not apply this
    // floor.
    this.intervalMillis  = intervalMillis.coerceAtLeast(1000)
    return this
  }

  fun setIntervalMillis(intervalMillis: Long) {
    this.intervalMillis = intervalMillis
  }

  /**
   * 被动定位
   */
  fun withPassive(passive: Boolean): LocationOption {
    this.passive = passive
    return this
  }

  /**
   * 被动定位
   */
  fun setPassive(passive: Boolean) {
    this.passive = passive
  }

  /**
   * Criteria#POWER_XXX
   */
  fun withPowerRequirement(powerRequirement: Int): LocationOption {
    getCriteria().powerRequirement = powerRequirement
    return this
  }

  fun withProvider(provider: String?): LocationOption {
    this.provider = provider
    return this
  }

  /**
   * Criteria#ACCURACY_XXX
   */
  fun withSpeedAccuracy(speedAccuracy: Int): LocationOption {
    getCriteria().speedAccuracy = speedAccuracy
    return this
  }

  fun withSpeedRequired(speedRequired: Boolean): LocationOption {
    getCriteria().isSpeedRequired = speedRequired
    return this
  }
}
