/*
 * Gives an existing TimeClockVm its bpApi by fetching one BpApi from the stored provider per
 * injectMembers call and assigning it through the static injectBpApi.
 */
package cool.dalrora.bp.ui.clock.index;

import cool.dingstock.bp.ui.clock.index.TimeClockVm;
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
public final class TimeClockVm_MembersInjector implements MembersInjector<TimeClockVm> {
  private final Provider<BpApi> bpApiProvider;

  public TimeClockVm_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(TimeClockVm instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  // No check is made on the incoming value, so a null bpApi is written as null and an earlier
  // value is replaced unconditionally.
  @InjectedFieldSignature("cool.dalrora.bp.ui.clock.index.TimeClockVm.bpApi")
  public static void injectBpApi(TimeClockVm instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
