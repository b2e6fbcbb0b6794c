/*
 * View model of the product detail page: holds the APIs the calendar component injects.
 */
package cool.dingstock.calendar.sneaker.product

import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.home.HomeApi
import javax.inject.Inject

class HomeProductDetailViewModel : BaseViewModel() {
    @Inject
    lateinit var homeApi: HomeApi
    @Inject
    lateinit var commonApi: CommonApi
    @Inject
    lateinit var calendarApi: CalendarApi
}
