/*
 * The app config: the update offer.
 */
package cool.dingstock.appbase.entity.bean.config

data class ConfigData(
    var updateConfig: UpdateVerEntity? = null,
)
