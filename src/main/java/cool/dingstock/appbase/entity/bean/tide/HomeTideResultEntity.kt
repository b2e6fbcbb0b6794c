/*
 * The trade home: banners, featured goods and sections.
 */
package cool.dingstock.appbase.entity.bean.tide

import cool.dalrora.appbase.entity.bean.raffle.BannerEntity

data class HomeTideResultEntity(
    var banner: ArrayList<BannerEntity>? = null,
    var featured: ArrayList<GoodItem>? = null,
    var sections: ArrayList<TideSectionsEntity>? = null,
)
