/*
 * Sets the bpApi field of a TimeClockVm to a BpApi taken from a Dagger Provider that is held from
 * construction. Each injectMembers call asks the Provider for a value and hands it to the static
 * injectBpApi.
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
public final class TimeClockVmMembersInjector implements MembersInjector<TimeClockVm> {
  public final Provider<BpApi> bpApiProvider;

  public TimeClockVmMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<TimeClockVm> create(Provider<BpApi> bpApiProvider) {
    return new TimeClockVmMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(TimeClockVm instance) {
    // The value is stored without a null check, and a repeated call overwrites the field with
    // whatever get() returns that time.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.clock.index.TimeClockVm.bpApi")
  public static void injectBpApi(TimeClockVm instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
