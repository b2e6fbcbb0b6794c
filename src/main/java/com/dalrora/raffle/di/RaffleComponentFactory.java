/*
 * Builds the raffle feature's RaffleComponent (the class Dagger would generate for it): the APIs
 * come from one NetworkModule, the raffle and common APIs made once per component (singleton
 * scope), and each inject method writes them into the view model's injected fields.
 */
package com.dalrora.raffle.di;

import com.dalrora.raffle.ui.goods.TopGoodsFragmentVM;
import com.dalrora.raffle.ui.index.HomeIndexFragmentVm;
import com.dalrora.raffle.ui.recommend.SaleRecommendVM;
import com.dalrora.raffle.ui.trade.index.TradeHomeIndexVM;

import api.CommonApiFactory;
import api.NetworkModule;
import api.RaffleApiFactory;
import api.RetrofitFactory;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.raffle.RaffleApi;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * create() is the only way in. Each call returns a new component with its own once-made APIs.
 */
public final class RaffleComponentFactory {

    private RaffleComponentFactory() {
    }

    public static RaffleComponent create() {
        // A new NetworkModule goes with each component, so two create() calls never share their
        // singleton APIs.
        return new RaffleComponentImpl(new NetworkModule());
    }

    static final class RaffleComponentImpl implements RaffleComponent {
        private final Provider<RaffleApi> raffleApiProvider;
        private final Provider<CommonApi> commonApiProvider;

        RaffleComponentImpl(NetworkModule networkModule) {
            // The Retrofit provider is not wrapped in DoubleCheck. Only the two API providers
            // below are scoped, and both take this same provider.
            Provider<Retrofit> retrofitProvider = RetrofitFactory.create(networkModule);
            // DoubleCheck makes the first get() build the RaffleApi and every later get() return
            // that same object, even across threads.
            this.raffleApiProvider = DoubleCheck.provider(RaffleApiFactory.create(networkModule, retrofitProvider));
            this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(networkModule, retrofitProvider));
        }

        @Override
        public void injectHomeIndexFragmentVm(HomeIndexFragmentVm homeIndexFragmentVm) {
            // The @Inject field is assigned directly. HomeIndexFragmentVm calls this from its own
            // init, through RaffleApiHelper, before any load uses raffleApi.
            homeIndexFragmentVm.raffleApi = raffleApiProvider.get();
        }

        @Override
        public void injectTopGoodsFragmentVM(TopGoodsFragmentVM topGoodsFragmentVM) {
            topGoodsFragmentVM.raffleApi = raffleApiProvider.get();
            // This is the only view model here that also receives the CommonApi.
            topGoodsFragmentVM.commonApi = commonApiProvider.get();
        }

        @Override
        public void injectTradeHomeIndexVM(TradeHomeIndexVM tradeHomeIndexVM) {
            tradeHomeIndexVM.raffleApi = raffleApiProvider.get();
        }

        @Override
        public void injectSaleRecommendVM(SaleRecommendVM saleRecommendVM) {
            saleRecommendVM.raffleApi = raffleApiProvider.get();
        }
    }
}
