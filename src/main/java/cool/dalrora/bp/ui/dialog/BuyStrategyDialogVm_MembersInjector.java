/*
 * Fills the bpApi field of a BuyStrategyDialogVm that already exists. injectMembers reads the
 * stored BpApi provider once per call and routes the value through the static injectBpApi, which
 * does the assignment.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyStrategyDialogVm_MembersInjector implements MembersInjector<BuyStrategyDialogVm> {
  private final Provider<BpApi> bpApiProvider;

  public BuyStrategyDialogVm_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(BuyStrategyDialogVm instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  // Usable on its own with any BpApi value; it neither consults the provider nor validates the
  // argument, so whatever is passed, null included, ends up in the field.
  @InjectedFieldSignature("cool.dalrora.bp.ui.dialog.BuyStrategyDialogVm.bpApi")
  public static void injectBpApi(BuyStrategyDialogVm instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
