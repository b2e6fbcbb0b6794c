/*
 * One page of nearby posts with the recommended places.
 */
package cool.dingstock.appbase.entity.bean.circle

data class HomeNearbyLocationEntity(
    var list: ArrayList<CircleDynamicBean>? = null,
    var nextKey: Long? = null,
    var recommendLocation: ArrayList<LocationEntity>? = null,
)
