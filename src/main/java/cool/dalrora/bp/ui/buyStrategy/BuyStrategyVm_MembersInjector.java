/*
 * Fills the bpApi field of a BuyStrategyVm that was created elsewhere. The stored provider
 * supplies the value on each injectMembers call, and injectBpApi performs the plain field
 * assignment.
 */
package cool.dalrora.bp.ui.buyStrategy;

import cool.dingstock.bp.ui.buyStrategy.BuyStrategyVm;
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
public final class BuyStrategyVm_MembersInjector implements MembersInjector<BuyStrategyVm> {
  private final Provider<BpApi> bpApiProvider;

  public BuyStrategyVm_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(BuyStrategyVm instance) {
    // Calling injectMembers twice on one instance overwrites bpApi with a second get result rather
    // than skipping the already-set field.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.buyStrategy.BuyStrategyVm.bpApi")
  public static void injectBpApi(BuyStrategyVm instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
