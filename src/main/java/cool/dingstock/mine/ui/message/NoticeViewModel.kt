/*
 * View model of the notice screen (route /home/message, whose activity is not in the tree): holds
 * the API the mine component fills for it.
 */
package cool.dingstock.mine.ui.message

import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.mine.dagger.MineApiHelper
import javax.inject.Inject

class NoticeViewModel : BaseViewModel() {

    @Inject
    lateinit var accountApi: AccountApi

    init {
        MineApiHelper.component.inject(this)
    }
}
