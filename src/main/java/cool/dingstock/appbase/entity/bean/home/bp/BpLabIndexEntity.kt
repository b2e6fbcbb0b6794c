/*
 * The shopping-assistant lab home: header, banners, categories and icons.
 */
package cool.dingstock.appbase.entity.bean.home.bp

import cool.dalrora.appbase.entity.bean.home.bp.Banners

data class BpLabIndexEntity(
    var headerInfo: HeaderInfo? = null,
    var banners: ArrayList<Banners>? = null,
    var categories: ArrayList<BpCategoryEntity> = arrayListOf(),
    var icons: ArrayList<BpIconEntity>? = null,
    /** The first page of the selected category's goods. */
    var products: BpGoodsPage? = null,
    /** How many goods the user is reminded of (the lab's reminder badge). */
    var remindListCount: Int? = null,
)
