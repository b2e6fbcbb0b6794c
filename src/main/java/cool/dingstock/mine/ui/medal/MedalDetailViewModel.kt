/*
 * View model of the medal detail screen (route /mine/medalDetail, whose activity is not in the
 * tree): holds the APIs the mine component fills for it.
 */
package cool.dingstock.mine.ui.medal

import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import javax.inject.Inject

class MedalDetailViewModel : BaseViewModel() {

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var homeApi: HomeApi

    init {
        MineApiHelper.component.inject(this)
    }
}
