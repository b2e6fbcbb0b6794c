/*
 * Sets three service fields on an existing LibIndexViewModel: homeApi, commonApi and bpApi. The
 * constructor keeps one provider per field; injectMembers asks each provider in turn and passes
 * the value to the matching static setter, which assigns the field directly. Each setter can also
 * be called alone when the value is already at hand.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibIndexViewModel_MembersInjector implements MembersInjector<LibIndexViewModel> {
  // One provider per injected field; the constructor stores them in the same order that
  // injectMembers later reads them.
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<BpApi> bpApiProvider;

  public LibIndexViewModel_MembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(LibIndexViewModel instance) {
    // Fields are set strictly in this order; if the commonApi provider throws, homeApi is already
    // assigned while commonApi and bpApi keep their previous values.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.index.LibIndexViewModel.homeApi")
  public static void injectHomeApi(LibIndexViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }

  // Touches only commonApi, so calling it alone leaves the other two fields as they were.
  @InjectedFieldSignature("cool.dalrora.bp.ui.index.LibIndexViewModel.commonApi")
  public static void injectCommonApi(LibIndexViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.index.LibIndexViewModel.bpApi")
  public static void injectBpApi(LibIndexViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
