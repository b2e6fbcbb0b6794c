/*
 * The A/B test switches of the app.
 */
package cool.dingstock.appbase.entity.bean.common

data class AbtestConfigBean(
    var switchABTest: Boolean = false,
)
