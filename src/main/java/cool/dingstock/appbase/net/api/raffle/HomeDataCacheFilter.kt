/*
 * Acts as an RxJava filter used as a tap: it caches successful home data in HomeHelper and always
 * returns true.
 */
package cool.dingstock.appbase.net.api.raffle

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dingstock.appbase.net.api.home.HomeHelper
import io.reactivex.rxjava3.functions.Predicate

object HomeDataCacheFilter: Predicate<BaseResult<HomeData>> {
    override fun test(t: BaseResult<HomeData>): Boolean {
        // Failed or empty results leave the earlier cache untouched.
        return if (!t.err && t.res != null) {
            HomeHelper.getInstance().homeData = t.res
            true
        } else {
            true
        }
    }
}
