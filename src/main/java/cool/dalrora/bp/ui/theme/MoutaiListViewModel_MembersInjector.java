/*
 * Supplies a MoutaiListViewModel with its bpApi. The constructor keeps a BpApi provider,
 * injectMembers draws one value from it per call, and injectBpApi stores that value on the
 * instance.
 */
package cool.dalrora.bp.ui.theme;

import cool.dingstock.bp.ui.theme.MoutaiListViewModel;
import cool.dingstock.appbase.net.api.bp.BpApi;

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
public final class MoutaiListViewModel_MembersInjector implements MembersInjector<MoutaiListViewModel> {
  private final Provider<BpApi> bpApiProvider;

  public MoutaiListViewModel_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(MoutaiListViewModel instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  // Writes the field unconditionally; any value already in bpApi is replaced, and no check is made
  // on the argument.
  @InjectedFieldSignature("cool.dalrora.bp.ui.theme.MoutaiListViewModel.bpApi")
  public static void injectBpApi(MoutaiListViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
