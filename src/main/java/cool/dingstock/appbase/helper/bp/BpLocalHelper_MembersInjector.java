/*
 * Injects the CommonApi field of BpLocalHelper. The constructor stores a provider, and each
 * injectMembers call takes one value from it and hands it to the static injectCommonApi for
 * assignment.
 */
package cool.dingstock.appbase.helper.bp;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BpLocalHelper_MembersInjector implements MembersInjector<BpLocalHelper> {
  private final Provider<CommonApi> commonApiProvider;

  public BpLocalHelper_MembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(BpLocalHelper instance) {
    // If the provider's get() throws, the field is left unchanged and the exception reaches the
    // caller.
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.bp.BpLocalHelper.commonApi")
  public static void injectCommonApi(BpLocalHelper instance, CommonApi commonApi) {
    // Assigned with no null check; the field must be visible within the bp package.
    instance.commonApi = commonApi;
  }
}
