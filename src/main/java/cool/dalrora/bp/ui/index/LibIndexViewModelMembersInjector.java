/*
 * Fills three API fields of a LibIndexViewModel, namely homeApi, commonApi and bpApi, from three
 * Dagger Providers passed in at construction. injectMembers fetches one value from each Provider
 * and routes it through a matching static setter. Those setters can also be called alone to set a
 * single field without touching the others.
 */
package cool.dalrora.bp.ui.index;

import cool.dingstock.bp.ui.index.LibIndexViewModel;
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
public final class LibIndexViewModelMembersInjector implements MembersInjector<LibIndexViewModel> {
  public final Provider<HomeApi> homeApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public final Provider<BpApi> bpApiProvider;

  public LibIndexViewModelMembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.bpApiProvider = bpApiProvider;
  }

  /**
   * Arguments go in the order home, common, bp, just as in the constructor. The three Provider
   * types differ, so a swapped pair fails to compile rather than crossing wires.
   */
  public static MembersInjector<LibIndexViewModel> create(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    return new LibIndexViewModelMembersInjector(homeApiProvider, commonApiProvider, bpApiProvider);
  }

  @Override
  public void injectMembers(LibIndexViewModel instance) {
    // Fields are filled in the fixed order homeApi, commonApi, bpApi. If commonApiProvider.get()
    // throws, homeApi is already set while the other two keep their earlier values.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.index.LibIndexViewModel.bpApi")
  public static void injectBpApi(LibIndexViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.index.LibIndexViewModel.commonApi")
  public static void injectCommonApi(LibIndexViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.index.LibIndexViewModel.homeApi")
  public static void injectHomeApi(LibIndexViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
