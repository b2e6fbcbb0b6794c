/*
 * A short account summary (id, nickname, avatar).
 */
package cool.dingstock.appbase.entity.bean.circle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize


@Parcelize
data class AccountBriefEntity(
    var id: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var userInfo: CircleDynamicDetailUserBean? = null,
) : Parcelable
