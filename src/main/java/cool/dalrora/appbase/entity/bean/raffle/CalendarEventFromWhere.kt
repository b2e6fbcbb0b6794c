/*
 * Names the sources a calendar event can come from; each constant carries its own name as its
 * string value.
 */
package cool.dalrora.appbase.entity.bean.raffle

enum class CalendarEventFromWhere(val value: String) {
    SaleRecommendCalendarData("SaleRecommendCalendarData"),
    SaleDataCollectionCalendarData("SaleDataCollectionCalendarData"),
    SaleTideCalendarData("SaleTideCalendarData"),        //发售潮流
    MonitorRecommendCalendarData("MonitorRecommendCalendarData"),


}
