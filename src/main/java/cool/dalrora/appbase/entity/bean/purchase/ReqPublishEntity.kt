/*
 * Holds the fields of a publish request; @Parcelize generates the Parcelable code, so it can
 * travel in a Bundle.
 */
package cool.dalrora.appbase.entity.bean.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReqPublishEntity(
    //用户Id
    var userId: String,
    var type: String,
    //商品Id
    var spuId: String?,
    //商品Sku Id
    var skuId: String,
    //售价类型
    var priceType: String,
    var price: Float?,
    //经纬度
    var locationInfo: ReqLocationBean?,
    //描述
    var note: String?
):Parcelable {

}
