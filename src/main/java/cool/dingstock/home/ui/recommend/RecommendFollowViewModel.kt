/*
 * View model of the recommended-accounts page; HomeComponent gives it its HomeApi.
 */
package cool.dingstock.home.ui.recommend

import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.home.base.HomeViewModel
import cool.dingstock.home.dagger.HomeApiHelper
import javax.inject.Inject

class RecommendFollowViewModel : HomeViewModel() {

    @Inject
    lateinit var homeApi: HomeApi

    init {
        HomeApiHelper.getApiHomeComponent().injectRecommendFollowViewModel(this)
    }
}
