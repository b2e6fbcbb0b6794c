/*
 * Sets the boxApi field of an existing ReceivingRecordViewModel. The Provider given to the
 * constructor is kept for the injector's lifetime and read once in each injectMembers call. The
 * result goes to injectBoxApi, which only assigns it.
 */
package cool.dalrora.box.ui.activity.record;

import cool.dingstock.box.ui.activity.record.ReceivingRecordViewModel;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReceivingRecordViewModel_MembersInjector implements MembersInjector<ReceivingRecordViewModel> {
  private final Provider<BoxApi> boxApiProvider;

  public ReceivingRecordViewModel_MembersInjector(Provider<BoxApi> boxApiProvider) {
    // Stored without a check, so a null provider fails only later, when injectMembers calls get().
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(ReceivingRecordViewModel instance) {
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.record.ReceivingRecordViewModel.boxApi")
  public static void injectBoxApi(ReceivingRecordViewModel instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
