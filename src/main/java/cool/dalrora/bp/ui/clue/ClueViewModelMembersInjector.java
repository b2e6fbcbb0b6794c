/*
 * Injects a BpApi into a ClueViewModel. The Provider given to the constructor or to create is
 * kept, and each injectMembers call pulls one value from it and writes that value into the
 * target's bpApi field.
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
public final class ClueViewModelMembersInjector implements MembersInjector<ClueViewModel> {
  public final Provider<BpApi> bpApiProvider;

  public ClueViewModelMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<ClueViewModel> create(Provider<BpApi> bpApiProvider) {
    return new ClueViewModelMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(ClueViewModel instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.clue.ClueViewModel.bpApi")
  public static void injectBpApi(ClueViewModel instance, BpApi bpApi) {
    // This is a direct field write, so bpApi in ClueViewModel cannot be private. The static form
    // lets a caller set the field without any Provider.
    instance.bpApi = bpApi;
  }
}
