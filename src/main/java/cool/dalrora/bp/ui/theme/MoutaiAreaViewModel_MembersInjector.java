/*
 * Assigns a BpApi to the bpApi field of an existing MoutaiAreaViewModel. Each injectMembers call
 * reads the stored provider once and passes the value to the static injectBpApi, which performs
 * the write.
 */
package cool.dalrora.bp.ui.theme;

import cool.dingstock.bp.ui.theme.MoutaiAreaViewModel;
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
public final class MoutaiAreaViewModel_MembersInjector implements MembersInjector<MoutaiAreaViewModel> {
  private final Provider<BpApi> bpApiProvider;

  public MoutaiAreaViewModel_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(MoutaiAreaViewModel instance) {
    // get is called before the assignment, so a provider exception leaves the field as it was and
    // propagates to the caller.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.theme.MoutaiAreaViewModel.bpApi")
  public static void injectBpApi(MoutaiAreaViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
