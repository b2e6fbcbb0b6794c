/*
 * Dagger members injector that sets the commonApi field of a MonitorRemindHelper from a CommonApi
 * provider. create and the constructor just store the provider; injectMembers fetches one value
 * per call and assigns it through injectCommonApi.
 */
package cool.dingstock.appbase.helper;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MonitorRemindCommonApiInjector implements MembersInjector<MonitorRemindHelper> {
  public final Provider<CommonApi> commonApiProvider;

  public MonitorRemindCommonApiInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<MonitorRemindHelper> create(Provider<CommonApi> commonApiProvider) {
    return new MonitorRemindCommonApiInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(MonitorRemindHelper instance) {
    injectCommonApi(instance, commonApiProvider.get());
  }

  /**
   * Writes the given CommonApi straight into the field, so callers can inject it without any
   * provider.
   */
  @InjectedFieldSignature("cool.dingstock.appbase.helper.MonitorRemindHelper.commonApi")
  public static void injectCommonApi(MonitorRemindHelper instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
