package cool.dalrora.appbase.entity.bean.home.bp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import cool.dingstock.appbase.entity.bean.home.bp.PropValueEntity

/**
 * 商品选项
 */
@Parcelize
data class PropItemEntity(
    val name: String? = "",
    val pid: String? = "",
    val values: List<PropValueEntity>? = ArrayList()
) : Parcelable
