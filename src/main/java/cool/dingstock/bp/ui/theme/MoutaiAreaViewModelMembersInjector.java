/*
 * Fills the bpApi field of an existing MoutaiAreaViewModel from a stored BpApi provider. Build it
 * with create or the constructor, then call injectMembers. Calling injectBpApi directly does the
 * same write without the provider.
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
public final class MoutaiAreaViewModelMembersInjector implements MembersInjector<MoutaiAreaViewModel> {
  public final Provider<BpApi> bpApiProvider;

  public MoutaiAreaViewModelMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<MoutaiAreaViewModel> create(Provider<BpApi> bpApiProvider) {
    return new MoutaiAreaViewModelMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(MoutaiAreaViewModel instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.theme.MoutaiAreaViewModel.bpApi")
  public static void injectBpApi(MoutaiAreaViewModel instance, BpApi bpApi) {
    // A direct field write, so bpApi on MoutaiAreaViewModel must stay non-private and the class
    // must stay in this package.
    instance.bpApi = bpApi;
  }
}
