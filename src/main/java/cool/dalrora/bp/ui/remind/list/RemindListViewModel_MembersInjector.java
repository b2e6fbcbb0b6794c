/*
 * Populates homeApi, commonApi and bpApi on an existing RemindListViewModel from three providers
 * captured at construction. injectMembers reads each provider once and forwards the value to the
 * matching static setter, one field at a time. The setters need no injector instance and simply
 * overwrite the field they name.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemindListViewModel_MembersInjector implements MembersInjector<RemindListViewModel> {
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<BpApi> bpApiProvider;

  // Each parameter is stored unchanged; no provider is queried here, so nothing is fetched until
  // injectMembers runs.
  public RemindListViewModel_MembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(RemindListViewModel instance) {
    // Order is homeApi, then commonApi, then bpApi; a provider that throws partway stops the
    // sequence, leaving the earlier fields set and the later ones unchanged.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.remind.list.RemindListViewModel.homeApi")
  public static void injectHomeApi(RemindListViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.remind.list.RemindListViewModel.commonApi")
  public static void injectCommonApi(RemindListViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  // Overwrites bpApi without checking for null or for an existing value.
  @InjectedFieldSignature("cool.dalrora.bp.ui.remind.list.RemindListViewModel.bpApi")
  public static void injectBpApi(RemindListViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
