/*
 * Gives a BuyStrategyDialogVm its BpApi. The Provider is stored once and queried on every
 * injectMembers call. The fetched value then goes through the static injectBpApi, which code that
 * already holds a BpApi can call directly.
 */
package cool.dalrora.bp.ui.dialog;

import cool.dingstock.bp.ui.dialog.BuyStrategyDialogVm;
import cool.dingstock.appbase.net.api.bp.BpApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyStrategyDialogVmMembersInjector implements MembersInjector<BuyStrategyDialogVm> {
  public final Provider<BpApi> bpApiProvider;

  public BuyStrategyDialogVmMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<BuyStrategyDialogVm> create(Provider<BpApi> bpApiProvider) {
    return new BuyStrategyDialogVmMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(BuyStrategyDialogVm instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  /**
   * Records which field of BuyStrategyDialogVm this method fills, matching the assignment below.
   * The instance must be non-null or the write throws NullPointerException.
   */
  @InjectedFieldSignature("cool.dalrora.bp.ui.dialog.BuyStrategyDialogVm.bpApi")
  public static void injectBpApi(BuyStrategyDialogVm instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
