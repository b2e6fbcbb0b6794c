/*
 * Writes a BpApi into the bpApi field of a ThemeAreaViewModel that was built elsewhere. The BpApi
 * comes from a provider that the injector keeps for its whole life. The static injectBpApi lets a
 * caller that already holds a BpApi skip the provider.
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
public final class ThemeAreaViewModelMembersInjector implements MembersInjector<ThemeAreaViewModel> {
  public final Provider<BpApi> bpApiProvider;

  public ThemeAreaViewModelMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<ThemeAreaViewModel> create(Provider<BpApi> bpApiProvider) {
    return new ThemeAreaViewModelMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(ThemeAreaViewModel instance) {
    // Asks the provider on every injection, so whether two view models share one BpApi depends on
    // how that provider is bound.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.bp.ui.theme.ThemeAreaViewModel.bpApi")
  public static void injectBpApi(ThemeAreaViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
