/*
 * One page of nearby posts (list, nextKey) with the recommended places (recommendLocation), each a
 * place of the same shape: its name, address and position.
 */
package cool.dingstock.appbase.entity.bean.circle

data class HomeNearbyLocationEntity(
    var list: ArrayList<CircleDynamicBean>? = null,
    var nextKey: Long? = null,
    var recommendLocation: ArrayList<HomeNearbyLocationEntity>? = null,
    var id: String? = null,
    var name: String? = null,
    var address: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
)
