package cool.dingstock.home.presenter;

import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;

/**
 * The HomeApi the home presenters call, built over the app's Retrofit (its base URL setting).
 */
final class HomeApiProvider {

    private HomeApiProvider() {
    }

    static HomeApi homeApi() {
        return new HomeApi(RxRetrofitServiceManager.INSTANCE.getRetrofit());
    }
}
