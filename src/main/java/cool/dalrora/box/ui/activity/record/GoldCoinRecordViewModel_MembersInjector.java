/*
 * Sets the boxApi field of an existing GoldCoinRecordViewModel. The constructor stores a Provider
 * of BoxApi, and injectMembers fetches one value per call and passes it to the static
 * injectBoxApi, which assigns it.
 */
package cool.dalrora.box.ui.activity.record;

import cool.dingstock.box.ui.activity.record.GoldCoinRecordViewModel;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GoldCoinRecordViewModel_MembersInjector implements MembersInjector<GoldCoinRecordViewModel> {
  private final Provider<BoxApi> boxApiProvider;

  public GoldCoinRecordViewModel_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(GoldCoinRecordViewModel instance) {
    injectBoxApi(instance, boxApiProvider.get());
  }

  /**
   * Static and public, so the field can also be set from a given BoxApi without going through a
   * Provider.
   */
  @InjectedFieldSignature("cool.dalrora.box.ui.activity.record.GoldCoinRecordViewModel.boxApi")
  public static void injectBoxApi(GoldCoinRecordViewModel instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
