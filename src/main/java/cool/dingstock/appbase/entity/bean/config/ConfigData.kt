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
)
