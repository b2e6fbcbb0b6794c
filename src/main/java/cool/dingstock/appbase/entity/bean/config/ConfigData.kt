/*
 * The app config: the update offer.
 */
package cool.dingstock.appbase.entity.bean.config

data class ConfigData(
    var updateConfig: UpdateVerEntity? = null,
    var nftConfig: cool.dalrora.appbase.entity.bean.config.NFTConfig? = null,
    /** The trading talk shown by the community's recommend feed once its hot list has loaded. */
    var dealTalkId: String? = null,
    /** The goods types (with their sizes and qualities) a trade post can have. */
    var dealConfig: DealConfig? = null,
    /** The prompt of the sneaker photo post dialog. */
    var seriesTalkName: String? = null,
    /** The pay methods the box cashier offers. */
    var fpSupportPayMethod: FpSupportPayMethod? = null,
    /** The monitor category of the Moutai area (bp); empty falls back to the screens' default. */
    var wineCateId: String? = null,
    /** Private messages: the reminder, forbidden words and fast replies of conversations (im). */
    var imConfig: cool.dalrora.appbase.entity.bean.config.IMConfig? = null,
    /** The express entry of the conversation's input panel (im). */
    var expressEntryList: cool.dalrora.appbase.entity.bean.config.ExpressEntryList? = null,
    /** The monitor areas with their channels (the legacy monitor content page names its channel from them). */
    var monitor: ArrayList<cool.dalrora.appbase.entity.bean.config.MonitorBean>? = null,
)
