/*
 * Gives an already built MoutaiListViewModel its BpApi. injectMembers pulls one value from the
 * held provider and passes it to the static injectBpApi, which assigns the field.
 */
package cool.dingstock.bp.ui.theme;

import cool.dingstock.appbase.net.api.bp.BpApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MoutaiListViewModelMembersInjector implements MembersInjector<MoutaiListViewModel> {
  public final Provider<BpApi> bpApiProvider;

  public MoutaiListViewModelMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<MoutaiListViewModel> create(Provider<BpApi> bpApiProvider) {
    return new MoutaiListViewModelMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(MoutaiListViewModel instance) {
    // Injecting the same instance twice overwrites bpApi with whatever the provider returns the
    // second time.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.theme.MoutaiListViewModel.bpApi")
  public static void injectBpApi(MoutaiListViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
