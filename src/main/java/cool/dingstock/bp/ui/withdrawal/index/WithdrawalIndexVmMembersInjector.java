/*
 * Sets three API fields on an existing WithdrawalIndexVm: homeApi, commonApi and bpApi. All three
 * providers are captured at construction, and each one is read once per injectMembers call. Each
 * static inject method writes exactly one field, so a caller can set a single dependency without
 * the others. Nothing is cached here; any sharing of instances comes from the providers that were
 * passed in.
 */
package cool.dingstock.bp.ui.withdrawal.index;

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
public final class WithdrawalIndexVmMembersInjector implements MembersInjector<WithdrawalIndexVm> {
  public final Provider<HomeApi> homeApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public final Provider<BpApi> bpApiProvider;

  public WithdrawalIndexVmMembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<WithdrawalIndexVm> create(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    return new WithdrawalIndexVmMembersInjector(homeApiProvider, commonApiProvider, bpApiProvider);
  }

  @Override
  public void injectMembers(WithdrawalIndexVm instance) {
    // Fields are set in the order home, common, bp; if a provider throws, the fields set before it
    // keep their new values and the later ones are left untouched.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexVm.bpApi")
  public static void injectBpApi(WithdrawalIndexVm instance, BpApi bpApi) {
    // Assigns the field directly, so renaming or hiding any of these three fields in
    // WithdrawalIndexVm breaks this class.
    instance.bpApi = bpApi;
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexVm.commonApi")
  public static void injectCommonApi(WithdrawalIndexVm instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexVm.homeApi")
  public static void injectHomeApi(WithdrawalIndexVm instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
