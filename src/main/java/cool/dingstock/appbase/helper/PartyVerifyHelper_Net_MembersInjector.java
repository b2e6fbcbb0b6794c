/*
 * Injects a CommonApi into the nested PartyVerifyHelper.Net type. injectMembers reads the stored
 * provider and delegates to the static injectCommonApi, which assigns the field.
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
public final class PartyVerifyHelper_Net_MembersInjector implements MembersInjector<PartyVerifyHelper.Net> {
  private final Provider<CommonApi> commonApiProvider;

  public PartyVerifyHelper_Net_MembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(PartyVerifyHelper.Net instance) {
    // Calling injectMembers twice on one instance replaces commonApi with the provider's newest
    // value.
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.PartyVerifyHelper.Net.commonApi")
  public static void injectCommonApi(PartyVerifyHelper.Net instance, CommonApi commonApi) {
    // Stored without a null check, exactly as the provider or caller supplied it.
    instance.commonApi = commonApi;
  }
}
