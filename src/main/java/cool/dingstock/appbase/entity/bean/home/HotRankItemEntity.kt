/*
 * An entry of the hot rank (a talk, or an ad).
 */
package cool.dingstock.appbase.entity.bean.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotRankItemEntity(
    var id: String? = null,
    var title: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var type: HotRankType? = null,
    var targetUrl: String? = null,
) : Parcelable
