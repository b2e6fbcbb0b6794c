/*
 * Gives a PayHelper that already exists its CommonApi by writing the commonApi field.
 * injectMembers takes a value from the stored provider on each call, so whether two PayHelpers
 * share a CommonApi depends on that provider. The static injectCommonApi does the write on its
 * own.
 */
package cool.dingstock.mobile;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PayHelper_MembersInjector implements MembersInjector<PayHelper> {
  private final Provider<CommonApi> commonApiProvider;

  public PayHelper_MembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(PayHelper instance) {
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.mobile.PayHelper.commonApi")
  public static void injectCommonApi(PayHelper instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
