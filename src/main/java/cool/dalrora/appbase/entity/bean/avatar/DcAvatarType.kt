/*
 * Lists the two avatar kinds, parcelable for passing between Android components.
 */
package cool.dalrora.appbase.entity.bean.avatar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DcAvatarType : Parcelable {

    Normal, Collection,
}
