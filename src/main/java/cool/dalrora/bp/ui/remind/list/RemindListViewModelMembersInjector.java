/*
 * Populates the homeApi, commonApi and bpApi fields of a RemindListViewModel. The three Providers
 * are kept from construction, and injectMembers draws one value from each in turn and assigns it
 * through a per-field static method. Those methods write the fields directly, so the target fields
 * cannot be private.
 */
package cool.dalrora.bp.ui.remind.list;

import cool.dingstock.bp.ui.remind.list.RemindListViewModel;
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
public final class RemindListViewModelMembersInjector implements MembersInjector<RemindListViewModel> {
  public final Provider<HomeApi> homeApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public final Provider<BpApi> bpApiProvider;

  /**
   * Each Provider is stored as is and not called here, so a Provider that fails does so only
   * later, inside injectMembers.
   */
  public RemindListViewModelMembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<RemindListViewModel> create(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    return new RemindListViewModelMembersInjector(homeApiProvider, commonApiProvider, bpApiProvider);
  }

  @Override
  public void injectMembers(RemindListViewModel instance) {
    // get() runs once per field on every call, in the order home, common, bp. An exception from a
    // later Provider leaves the fields set before it already assigned.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectBpApi(instance, bpApiProvider.get());
  }

  /**
   * Works on any RemindListViewModel, whether or not injectMembers ran first. Only bpApi changes.
   */
  @InjectedFieldSignature("cool.dalrora.bp.ui.remind.list.RemindListViewModel.bpApi")
  public static void injectBpApi(RemindListViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.remind.list.RemindListViewModel.commonApi")
  public static void injectCommonApi(RemindListViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.remind.list.RemindListViewModel.homeApi")
  public static void injectHomeApi(RemindListViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
