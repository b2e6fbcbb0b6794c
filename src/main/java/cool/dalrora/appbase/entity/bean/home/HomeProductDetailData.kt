/*
 * Bundles a product, its per-region raffle details, a required banner and a price-button flag that
 * defaults off.
 */
package cool.dalrora.appbase.entity.bean.home

import cool.dingstock.appbase.entity.bean.home.RaffleBanner
import cool.dingstock.lib_base.entity.bean.home.HomeProduct

data class HomeProductDetailData(var product: HomeProduct?,
                                 var raffles: List<HomeProductDetail>?,
                                 var showPriceFab: Boolean = false,
                                 val banner: RaffleBanner)
