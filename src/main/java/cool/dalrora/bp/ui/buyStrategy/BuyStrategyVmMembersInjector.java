/*
 * Fills the bpApi field of BuyStrategyVm. The instance path pulls from the provider given to
 * create() or the constructor, and the static path assigns a value the caller already holds, as
 * DaggerBpComponent does.
 */
package cool.dalrora.bp.ui.buyStrategy;

import cool.dingstock.bp.ui.buyStrategy.BuyStrategyVm;
import cool.dingstock.appbase.net.api.bp.BpApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuyStrategyVmMembersInjector implements MembersInjector<BuyStrategyVm> {
  // Never reassigned; injectMembers calls its get() on each injection.
  public final Provider<BpApi> bpApiProvider;

  public BuyStrategyVmMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<BuyStrategyVm> create(Provider<BpApi> bpApiProvider) {
    return new BuyStrategyVmMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(BuyStrategyVm instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.buyStrategy.BuyStrategyVm.bpApi")
  public static void injectBpApi(BuyStrategyVm instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
