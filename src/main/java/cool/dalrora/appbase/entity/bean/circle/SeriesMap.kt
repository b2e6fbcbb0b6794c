/*
 * Parcelable series record whose fields all default to null.
 */
package cool.dalrora.appbase.entity.bean.circle

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SeriesMap(
    var id: String? = null, //系列ID
    var brandId: String? = null,  //系列品牌ID
    var name: String? = null,   //	系列名称
    var imageUrl:String? = null,    //图片URL
    var isHot:String? = null,   //是否热门

):Parcelable
