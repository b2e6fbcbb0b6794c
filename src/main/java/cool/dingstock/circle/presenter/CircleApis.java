/*
 * Hands out one shared instance of each API wrapper the circle presenters call, all built lazily
 * over a single Retrofit. Each accessor creates its object on its first call and returns that same
 * object afterwards. Every wrapper, and the account service, is made from the private retrofit(),
 * so they all share its configuration. All accessors are static synchronized, so they lock the
 * same class monitor and the null check and assignment cannot run twice at once.
 */
package cool.dingstock.circle.presenter;

import api.NetworkModule;
import api.RetrofitFactory;
import cool.dingstock.appbase.net.api.account.AccountApiService;
import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.find.FindApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.mine.MineApi;
import retrofit2.Retrofit;

/**
 * The API wrappers the circle presenters use, made once over the app's Retrofit (the same
 * NetworkModule the Dagger components build from).
 */
public final class CircleApis {

    private static Retrofit retrofit;
    private static CircleApi circleApi;
    private static FindApi findApi;
    private static MineApi mineApi;
    private static HomeApi homeApi;
    private static CommonApi commonApi;
    private static AccountApiService accountService;

    private CircleApis() {
    }

    /**
     * Called from inside the other synchronized accessors. Java monitors are reentrant, so taking
     * the class lock again here does not block.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = RetrofitFactory.provideRetrofit(new NetworkModule());
        }
        return retrofit;
    }

    public static synchronized CircleApi circle() {
        if (circleApi == null) {
            circleApi = new CircleApi(retrofit());
        }
        return circleApi;
    }

    public static synchronized FindApi find() {
        if (findApi == null) {
            findApi = new FindApi(retrofit());
        }
        return findApi;
    }

    public static synchronized MineApi mine() {
        if (mineApi == null) {
            mineApi = new MineApi(retrofit());
        }
        return mineApi;
    }

    public static synchronized HomeApi home() {
        if (homeApi == null) {
            homeApi = new HomeApi(retrofit());
        }
        return homeApi;
    }

    public static synchronized CommonApi common() {
        if (commonApi == null) {
            commonApi = new CommonApi(retrofit());
        }
        return commonApi;
    }

    /**
     * Unlike the other accessors, this one builds a Retrofit proxy straight from the interface
     * rather than a wrapper class.
     */
    public static synchronized AccountApiService account() {
        if (accountService == null) {
            accountService = retrofit().create(AccountApiService.class);
        }
        return accountService;
    }
}
