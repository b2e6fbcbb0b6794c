/*
 * A sneaker of the raffle calendar's featured strip (or an ad in its place).
 */
package cool.dingstock.appbase.entity.bean.home

data class CalenderProductEntity(
    var id: String? = null,
    var imageUrl: String? = null,
    var showingImageUrl: String? = null,
    var featureBGImageUrl: String? = null,
    var targetUrl: String? = null,
    var type: String? = null,
) : java.io.Serializable {
    fun isAD(): Boolean = type == "ad"
}
