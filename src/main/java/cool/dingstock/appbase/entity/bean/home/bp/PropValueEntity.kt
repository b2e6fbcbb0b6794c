/*
 * One value of a goods property (e.g. a colour).
 */
package cool.dingstock.appbase.entity.bean.home.bp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropValueEntity(
    var vid: String? = "",
    var name: String? = "",
) : Parcelable
