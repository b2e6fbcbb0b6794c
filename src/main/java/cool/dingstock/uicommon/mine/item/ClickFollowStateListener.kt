/*
 * Told when the follow button of a user row is tapped, with the row's user and position.
 */
package cool.dingstock.uicommon.mine.item

import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity

interface ClickFollowStateListener {
    fun onFollowStateClick(item: AccountInfoBriefEntity, position: Int)
}
