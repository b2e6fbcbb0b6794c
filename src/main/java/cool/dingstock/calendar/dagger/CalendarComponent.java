/*
 * Dagger component of the calendar feature: member injection for its view models, the calendar
 * screen and the city cells. DaggerCalendarComponent implements it.
 */
package cool.dingstock.calendar.dagger;

import cool.dingstock.calendar.sms.SmsRegistrationViewModel;
import cool.dingstock.calendar.sneaker.CalendarIndexActivity;
import cool.dingstock.calendar.sneaker.heavy.HeavySneakersVm;
import cool.dingstock.calendar.sneaker.index.CalenderViewModel;
import cool.dingstock.calendar.sneaker.product.HomeProductDetailViewModel;
import cool.dingstock.calendar.ui.pager.CalendarFragmentHeavyGoodVM;
import cool.dingstock.calendar.ui.zone.RaffleZoneVM;
import cool.dingstock.calendar.ui.zone.list.RaffleZoneListVM;
import cool.dingstock.calendar.ui.zone.list.cell.RaffleCityCell;

public interface CalendarComponent {

    void injectCalenderViewModel(CalenderViewModel calenderViewModel);

    /**
     * Sets homeApi, commonApi and calendarApi on HeavySneakersVm. The activity's loadFeatured and
     * loadDetail then read these fields.
     */
    void injectHeavySneakersVm(HeavySneakersVm heavySneakersVm);

    void injectSmsRegistrationViewModel(SmsRegistrationViewModel smsRegistrationViewModel);

    void injectRaffleZoneListVM(RaffleZoneListVM raffleZoneListVM);

    void injectRaffleCityViewHolder(RaffleCityCell.RaffleCityViewHolder raffleCityViewHolder);

    void injectRaffleZoneVM(RaffleZoneVM raffleZoneVM);

    void injectCalendarFragmentHeavyGoodVM(CalendarFragmentHeavyGoodVM calendarFragmentHeavyGoodVM);

    void injectCalendarIndexActivity(CalendarIndexActivity calendarIndexActivity);

    /**
     * Sets the same three APIs on the product detail view model. The activity's load reads
     * calendarApi right after this call.
     */
    void injectHomeProductDetailViewModel(HomeProductDetailViewModel homeProductDetailViewModel);
}
