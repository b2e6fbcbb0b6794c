/*
 * Dagger members injector for PartyVerifyHelper.Net that assigns its commonApi field from the held
 * CommonApi provider. Nothing is fetched when the injector is built; each injectMembers call asks
 * the provider once and stores the result.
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
public final class PartyVerifyNetCommonApiInjector implements MembersInjector<PartyVerifyHelper.Net> {
  public final Provider<CommonApi> commonApiProvider;

  public PartyVerifyNetCommonApiInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<PartyVerifyHelper.Net> create(Provider<CommonApi> commonApiProvider) {
    return new PartyVerifyNetCommonApiInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(PartyVerifyHelper.Net instance) {
    injectCommonApi(instance, commonApiProvider.get());
  }

  /**
   * Static setter that assigns the field directly, so a caller can pass its own CommonApi without
   * using the provider.
   */
  @InjectedFieldSignature("cool.dingstock.appbase.helper.PartyVerifyHelper.Net.commonApi")
  public static void injectCommonApi(PartyVerifyHelper.Net instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
