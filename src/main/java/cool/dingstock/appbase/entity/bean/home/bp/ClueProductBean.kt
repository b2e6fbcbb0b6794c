/*
 * A clue (goods or coupon) of the shopping-assistant clue page.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class ClueProductBean(
    var id: String? = null,
    var type: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var link: String? = null,
    var createdAt: String? = null,
    var couponPrice: String? = null,
    var couponConditions: String? = null,
    var channelId: String? = null,
    var channel: BpChannelEntity? = null,
)
