/*
 * Supplies a MonitorRemindHelper with its CommonApi. The provider passed to the constructor is
 * read once per injectMembers call, and the result is stored through the static injectCommonApi.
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
public final class MonitorRemindHelper_MembersInjector implements MembersInjector<MonitorRemindHelper> {
  private final Provider<CommonApi> commonApiProvider;

  public MonitorRemindHelper_MembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(MonitorRemindHelper instance) {
    // If get() throws, commonApi keeps whatever value it had before the call.
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.MonitorRemindHelper.commonApi")
  public static void injectCommonApi(MonitorRemindHelper instance, CommonApi commonApi) {
    // The field is assigned directly, so it must stay reachable from this package.
    instance.commonApi = commonApi;
  }
}
