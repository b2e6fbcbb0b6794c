/*
 * Supplies a WithDrawVM with its homeApi, commonApi and bpApi from three providers held since
 * construction. injectMembers reads each provider once and hands the value to the matching static
 * method, which assigns one field. The injector class is named WithDrawVm but targets WithDrawVM.
 * Repeated injection replaces all three fields with fresh provider results.
 */
package cool.dingstock.bp.ui.withdrawal.record;

import cool.dingstock.appbase.net.api.bp.BpApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WithDrawVmMembersInjector implements MembersInjector<WithDrawVM> {
  public final Provider<HomeApi> homeApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public final Provider<BpApi> bpApiProvider;

  public WithDrawVmMembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<WithDrawVM> create(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    return new WithDrawVmMembersInjector(homeApiProvider, commonApiProvider, bpApiProvider);
  }

  @Override
  public void injectMembers(WithDrawVM instance) {
    // Providers are read one after another and not as a batch, so an exception partway through
    // leaves the instance partly injected.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.withdrawal.record.WithDrawVM.bpApi")
  public static void injectBpApi(WithDrawVM instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.withdrawal.record.WithDrawVM.commonApi")
  public static void injectCommonApi(WithDrawVM instance, CommonApi commonApi) {
    // No null check is made; a null from the provider is stored as is.
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.withdrawal.record.WithDrawVM.homeApi")
  public static void injectHomeApi(WithDrawVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
