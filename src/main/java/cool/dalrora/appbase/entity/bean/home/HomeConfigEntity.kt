/*
 * The home config: the ad and activity pop-ups.
 */
package cool.dalrora.appbase.entity.bean.home

data class HomeConfigEntity(
    var ad: String? = null,
)
