/*
 * View model of the points home screen (route /score/index, whose activity is not in the tree):
 * holds the APIs the mine component fills for it.
 */
package cool.dingstock.mine.ui.score.index

import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import javax.inject.Inject

class ScoreIndexVM : BaseViewModel() {

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var accountApi: AccountApi

    init {
        MineApiHelper.component.inject(this)
    }
}
