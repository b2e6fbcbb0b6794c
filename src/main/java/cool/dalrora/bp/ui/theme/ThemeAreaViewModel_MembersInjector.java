/*
 * Sets the bpApi field of a ThemeAreaViewModel that already exists. injectMembers reads the stored
 * provider once per call and hands the value to the static injectBpApi, which assigns it directly.
 */
package cool.dalrora.bp.ui.theme;

import cool.dingstock.bp.ui.theme.ThemeAreaViewModel;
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
public final class ThemeAreaViewModel_MembersInjector implements MembersInjector<ThemeAreaViewModel> {
  private final Provider<BpApi> bpApiProvider;

  public ThemeAreaViewModel_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(ThemeAreaViewModel instance) {
    // The only side effect is the field write; running this again fetches and stores a new get
    // result.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.theme.ThemeAreaViewModel.bpApi")
  public static void injectBpApi(ThemeAreaViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
