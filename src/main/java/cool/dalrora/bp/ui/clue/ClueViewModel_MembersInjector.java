/*
 * Sets the bpApi field on a ClueViewModel instance: the provider given to the constructor is read
 * inside injectMembers, and injectBpApi stores the result on the object.
 */
package cool.dalrora.bp.ui.clue;

import cool.dingstock.bp.ui.clue.ClueViewModel;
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
public final class ClueViewModel_MembersInjector implements MembersInjector<ClueViewModel> {
  private final Provider<BpApi> bpApiProvider;

  public ClueViewModel_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(ClueViewModel instance) {
    // Nothing is returned; the only effect is the field write, so callers must invoke this before
    // the view model uses bpApi.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.clue.ClueViewModel.bpApi")
  public static void injectBpApi(ClueViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
