/*
 * One image of a post.
 */
package cool.dingstock.appbase.entity.bean.circle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleImageBean(
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    /** A smaller picture for lists (the post cards load it when set). */
    var thumbnail: String? = null,
) : Parcelable
