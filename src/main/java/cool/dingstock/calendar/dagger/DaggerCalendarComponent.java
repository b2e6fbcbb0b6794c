/*
 * Builds the calendar feature's Dagger component. A Builder takes an optional NetworkModule, and
 * the implementation turns it into a Retrofit provider and four cached API providers: home,
 * raffle, common and calendar. Each inject method from CalendarComponent forwards to a helper, and
 * the helper reads the needed providers and passes the values to that target's injector class,
 * which writes fields on an object created elsewhere. All providers are set up once in the
 * constructor, so within one component every inject call gets the same API instances.
 */
package cool.dingstock.calendar.dagger;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.raffle.RaffleApi;
import cool.dalrora.calendar.sms.SmsRegistrationViewModel_MembersInjector;
import cool.dingstock.calendar.sms.SmsRegistrationViewModel;
import cool.dingstock.calendar.sneaker.CalendarIndexActivity;
import cool.dalrora.calendar.sneaker.heavy.HeavySneakersVm_MembersInjector;
import cool.dingstock.calendar.sneaker.heavy.HeavySneakersVm;
import cool.dingstock.calendar.sneaker.index.CalenderViewModel;
import cool.dalrora.calendar.sneaker.index.CalenderViewModel_MembersInjector;
import cool.dingstock.calendar.sneaker.product.HomeProductDetailViewModel;
import cool.dingstock.calendar.ui.pager.CalendarFragmentHeavyGoodVM;
import cool.dalrora.calendar.ui.pager.CalendarFragmentHeavyGoodVMInjector;
import cool.dingstock.calendar.ui.zone.RaffleZoneVM;
import cool.dalrora.calendar.ui.zone.RaffleZoneVMInjector;
import cool.dingstock.calendar.ui.zone.list.RaffleZoneListVM;
import cool.dalrora.calendar.ui.zone.list.RaffleZoneListVMInjector;
import cool.dingstock.calendar.ui.zone.list.cell.RaffleCityCell;
import cool.dalrora.calendar.ui.zone.list.cell.RaffleCityViewHolderInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import api.CalendarApiFactory;
import api.CommonApiFactory;
import api.HomeApiFactory;
import api.NetworkModule;
import api.RaffleApiFactory;
import api.RetrofitFactory;

import cool.dalrora.calendar.sneaker.product.HomeProductDetailViewModel_MembersInjector;

import cool.dalrora.calendar.sneaker.CalendarIndexActivity_MembersInjector;

import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCalendarComponent {
  // Use this when a custom NetworkModule must be supplied; otherwise create() is enough.
  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build() with no module set, so build() falls back to a new NetworkModule.
  public static CalendarComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * Stays null until module() is called or build() fills in a default.
     */
    public NetworkModule module;

    public Builder() {
    }

    /**
     * The argument goes through Preconditions.checkNotNull before it is stored; a later call replaces the
     * earlier module.
     */
    public Builder module(NetworkModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CalendarComponent build() {
      // Lets a builder with no module still build; create() always lands here. The default is
      // stored back into the builder, so a second build() reuses it.
      if (module == null) {
        this.module = new NetworkModule();
      }
      // Each build() makes a new component with its own providers, so two components never share
      // cached API instances.
      return new CalendarComponentImpl(module);
    }
  }

  public static final class CalendarComponentImpl implements CalendarComponent {
    public final CalendarComponentImpl calendarComponentImpl = this;

    /**
     * Within this class it is read only in initialize, as the Retrofit input to every API factory.
     */
    public Provider<Retrofit> retrofitProvider;

    /**
     * This and the three API providers below are wrapped in DoubleCheck, so the first get()
     * creates the API and every later call, from any thread, returns that same object.
     */
    public Provider<HomeApi> homeApiProvider;

    public Provider<RaffleApi> raffleApiProvider;

    public Provider<CommonApi> commonApiProvider;

    public Provider<CalendarApi> calendarApiProvider;

    public CalendarComponentImpl(NetworkModule moduleParam) {

      // Must finish before any inject method runs; until then every provider field is null.
      initialize(moduleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NetworkModule moduleParam) {
      // Retrofit itself is not cached; only the API providers built on it are
      this.retrofitProvider = RetrofitFactory.create(moduleParam);
      // All four factories get the same moduleParam and the same Retrofit provider.
      this.homeApiProvider = DoubleCheck.provider(HomeApiFactory.create(moduleParam, retrofitProvider));
      this.raffleApiProvider = DoubleCheck.provider(RaffleApiFactory.create(moduleParam, retrofitProvider));
      this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(moduleParam, retrofitProvider));
      this.calendarApiProvider = DoubleCheck.provider(CalendarApiFactory.create(moduleParam, retrofitProvider));
    }

    @Override
    public void injectCalenderViewModel(CalenderViewModel calenderViewModel) {
      // Each override below only forwards to a helper, and the instance the helper returns is
      // discarded.
      injectCalenderViewModel2(calenderViewModel);
    }

    @Override
    public void injectHeavySneakersVm(HeavySneakersVm heavySneakersVm) {
      injectHeavySneakersVmMembers(heavySneakersVm);
    }

    @Override
    public void injectSmsRegistrationViewModel(SmsRegistrationViewModel smsRegistrationViewModel) {
      injectSmsRegistrationViewModelMembers(smsRegistrationViewModel);
    }

    @Override
    public void injectRaffleZoneListVM(RaffleZoneListVM raffleZoneListVM) {
      injectRaffleZoneListVMMembers(raffleZoneListVM);
    }

    @Override
    public void injectRaffleCityViewHolder(RaffleCityCell.RaffleCityViewHolder raffleCityViewHolder) {
      injectRaffleCityViewHolderMembers(raffleCityViewHolder);
    }

    @Override
    public void injectRaffleZoneVM(RaffleZoneVM raffleZoneVM) {
      injectRaffleZoneVMMembers(raffleZoneVM);
    }

    @Override
    public void injectCalendarFragmentHeavyGoodVM(
        CalendarFragmentHeavyGoodVM calendarFragmentHeavyGoodVM) {
      injectCalendarFragmentHeavyGoodVM2(calendarFragmentHeavyGoodVM);
    }

    @Override
    public void injectCalendarIndexActivity(CalendarIndexActivity calendarIndexActivity) {
      injectCalendarIndexActivityMembers(calendarIndexActivity);
    }

    @Override
    public void injectHomeProductDetailViewModel(
        HomeProductDetailViewModel homeProductDetailViewModel) {
      injectHomeProductDetailViewModelMembers(homeProductDetailViewModel);
    }

    /**
     * A target receives only the APIs its helper lists; CalenderViewModel gets home and raffle but
     * not common or calendar.
     */
    public final CalenderViewModel injectCalenderViewModel2(CalenderViewModel instance) {
      CalenderViewModel_MembersInjector.injectHomeApi(instance, homeApiProvider.get());
      CalenderViewModel_MembersInjector.injectRaffleApi(instance, raffleApiProvider.get());
      return instance;
    }

    /**
     * The first get() on each provider creates that API; later helpers reuse it.
     */
    public final HeavySneakersVm injectHeavySneakersVmMembers(HeavySneakersVm instance) {
      HeavySneakersVm_MembersInjector.injectHomeApi(instance, homeApiProvider.get());
      HeavySneakersVm_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
      HeavySneakersVm_MembersInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    /**
     * The sms, zone list, city cell and zone helpers need only calendarApi, so they all receive
     * the one cached CalendarApi.
     */
    public final SmsRegistrationViewModel injectSmsRegistrationViewModelMembers(
        SmsRegistrationViewModel instance) {
      SmsRegistrationViewModel_MembersInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    public final RaffleZoneListVM injectRaffleZoneListVMMembers(RaffleZoneListVM instance) {
      RaffleZoneListVMInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    public final RaffleCityCell.RaffleCityViewHolder injectRaffleCityViewHolderMembers(
        RaffleCityCell.RaffleCityViewHolder instance) {
      // A view holder gets the same cached CalendarApi as the view models, so every bound city
      // cell shares one instance.
      RaffleCityViewHolderInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    public final RaffleZoneVM injectRaffleZoneVMMembers(RaffleZoneVM instance) {
      RaffleZoneVMInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    public final CalendarFragmentHeavyGoodVM injectCalendarFragmentHeavyGoodVM2(
        CalendarFragmentHeavyGoodVM instance) {
      // Calendar is written before common here, unlike in other helpers; the two providers do not
      // depend on each other, so the order does not change the values.
      CalendarFragmentHeavyGoodVMInjector.injectCalendarApi(instance, calendarApiProvider.get());
      CalendarFragmentHeavyGoodVMInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    public final CalendarIndexActivity injectCalendarIndexActivityMembers(
        CalendarIndexActivity instance) {
      // The activity gets only homeApi, through CalendarIndexInjector from another package.
      CalendarIndexActivity_MembersInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    public final HomeProductDetailViewModel injectHomeProductDetailViewModelMembers(
        HomeProductDetailViewModel instance) {
      // ProductDetailBindings does the field writes for this view model; it receives home, common
      // and calendar, the same three as HeavySneakersVm.
      HomeProductDetailViewModel_MembersInjector.injectHomeApi(instance, homeApiProvider.get());
      HomeProductDetailViewModel_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
      HomeProductDetailViewModel_MembersInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }
  }
}
