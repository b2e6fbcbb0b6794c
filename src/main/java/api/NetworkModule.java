/*
 * The Dagger module behind every API: retrofit() hands out the Retrofit held by
 * RxRetrofitServiceManager (its base URL is the "dc.server.url" setting, by default the loopback
 * address of the server stand-in), and each other method builds one API wrapper over it.
 */
package api;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.box.BoxApi;
import cool.dingstock.appbase.net.api.bp.BpApi;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.im.ImApi;
import cool.dingstock.appbase.net.api.mine.MineApi;
import cool.dingstock.appbase.net.api.monitor.MonitorApi;
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;
import cool.dingstock.appbase.net.api.raffle.RaffleApi;
import cool.dingstock.appbase.net.api.shop.ShopApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import legacy.LegacyApi;
import misc.MiscApi;

import retrofit2.Retrofit;

@Module
public class NetworkModule {

    /**
     * This method has no scope, so Dagger calls it again for each injection that needs a Retrofit.
     * Each call reads whatever RxRetrofitServiceManager.INSTANCE holds at that moment.
     */
    @Provides
    public Retrofit retrofit() {
        return RxRetrofitServiceManager.INSTANCE.getRetrofit();
    }

    /**
     * The scoped APIs take the Retrofit current at their first request. If the manager's Retrofit
     * is replaced later, wrappers already built keep the old one.
     */
    @Provides
    @Singleton
    public AccountApi accountApi(Retrofit retrofit) {
        return new AccountApi(retrofit);
    }

    @Provides
    @Singleton
    public BoxApi boxApi(Retrofit retrofit) {
        return new BoxApi(retrofit);
    }

    @Provides
    @Singleton
    public BpApi bpApi(Retrofit retrofit) {
        return new BpApi(retrofit);
    }

    @Provides
    @Singleton
    public CalendarApi calendarApi(Retrofit retrofit) {
        return new CalendarApi(retrofit);
    }

    @Provides
    @Singleton
    public CommonApi commonApi(Retrofit retrofit) {
        return new CommonApi(retrofit);
    }

    @Provides
    @Singleton
    public HomeApi homeApi(Retrofit retrofit) {
        return new HomeApi(retrofit);
    }

    @Provides
    @Singleton
    public ImApi imApi(Retrofit retrofit) {
        return new ImApi(retrofit);
    }

    @Provides
    @Singleton
    public MineApi mineApi(Retrofit retrofit) {
        return new MineApi(retrofit);
    }

    @Provides
    @Singleton
    public MonitorApi monitorApi(Retrofit retrofit) {
        return new MonitorApi(retrofit);
    }

    @Provides
    @Singleton
    public RaffleApi raffleApi(Retrofit retrofit) {
        return new RaffleApi(retrofit);
    }

    @Provides
    @Singleton
    public ShopApi shopApi(Retrofit retrofit) {
        return new ShopApi(retrofit);
    }

    /**
     * PurchaseRepository is bound the same way as the API wrappers, so anything that injects it
     * shares one instance within the component.
     */
    @Provides
    @Singleton
    public PurchaseRepository purchaseRepository(Retrofit retrofit) {
        return new PurchaseRepository(retrofit);
    }

    /**
     * The method name does not matter to Dagger, only the MiscApi return type does. A second
     * MiscApi binding without a qualifier would be a duplicate-binding error.
     */
    @Provides
    @Singleton
    public MiscApi service(Retrofit retrofit) {
        return new MiscApi(retrofit);
    }

    /**
     * A new API is added with one more method shaped like these, with its own distinct return
     * type.
     */
    @Provides
    @Singleton
    public LegacyApi legacyApi(Retrofit retrofit) {
        return new LegacyApi(retrofit);
    }
}
