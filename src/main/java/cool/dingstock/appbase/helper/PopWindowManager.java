package cool.dingstock.appbase.helper;

import cool.dingstock.appbase.dagger.AppBaseApiHelper;
import cool.dingstock.appbase.net.api.home.HomeApi;

import javax.inject.Inject;

/**
 * Gives the startup popups the API they read their configuration from.
 */
public class PopWindowManager {

    /** Holds the HomeApi the popups read from. */
    public static class Net {
        @Inject
        public HomeApi homeApi;

        public HomeApi getHomeApi() {
            return homeApi;
        }
    }

    /** A Net whose HomeApi is injected from the app-base component when it is made. */
    public static class ApiProvider extends Net {
        public ApiProvider() {
            AppBaseApiHelper.INSTANCE.getAppBaseComponent().inject(this);
        }
    }
}
