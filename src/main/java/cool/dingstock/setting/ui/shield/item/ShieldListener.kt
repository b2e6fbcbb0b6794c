/*
 * Callback through which an account entry reports a tap, passing the tapped account and its
 * adapter position.
 */
package cool.dingstock.setting.ui.shield.item

import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity

interface ShieldListener {

    /**
     * 被点击的时候
     */
    fun onShieldAccountClick(
        entity: AccountInfoBriefEntity,
        position: Int
    )
}
