/*
 * Parcelable tab entry carrying a display title, type, tag id and in-app link.
 */
package cool.dalrora.appbase.entity.bean.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomePostExtraTabBean(
    var title: String?, //显示的名字
    var type: String?,
    var id: String?,//标签id
    var link: String?//点击跳转内链
):Parcelable
