package cool.dingstock.mobile;

import javax.inject.Inject;

import cool.dingstock.appbase.net.api.common.CommonApi;

/**
 * Payment helper of the app module; Dagger fills its CommonApi (PayHelper_MembersInjector).
 */
public class PayHelper {

    @Inject
    CommonApi commonApi;
}
