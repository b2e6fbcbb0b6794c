/*
 * Holds the KOL info and price list paired by loadVip. Both are nullable, and toString labels the
 * pair VipEntity.
 */
package cool.dingstock.mine.ui.vip

import cool.dingstock.appbase.entity.bean.vip.KOLEntity
import cool.dingstock.appbase.entity.bean.vip.VipPriceEntity

data class KolWithPrices(val kol: KOLEntity?, val prices: ArrayList<VipPriceEntity>?) {
    override fun toString(): String = "VipEntity(kol=$kol, prices=$prices)"
}
