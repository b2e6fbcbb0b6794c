/*
 * Sets two fields, commonApi and boxApi, on a BoxDetailViewModel that already exists. The
 * constructor keeps one Provider per field. injectMembers pulls one value from each and passes it
 * to the matching static setter, which just assigns the field. The setters are public and static,
 * so a caller holding ready values can fill the fields without any providers.
 */
package cool.dalrora.box.ui.activity.boxDetail;

import cool.dingstock.box.ui.activity.boxDetail.BoxDetailViewModel;

import cool.dingstock.appbase.net.api.box.BoxApi;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxDetailViewModel_MembersInjector implements MembersInjector<BoxDetailViewModel> {
  private final Provider<BoxApi> boxApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public BoxDetailViewModel_MembersInjector(Provider<BoxApi> boxApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.boxApiProvider = boxApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(BoxDetailViewModel instance) {
    // commonApi is set before boxApi, and each provider is read once per call.
    injectCommonApi(instance, commonApiProvider.get());
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.boxDetail.BoxDetailViewModel.commonApi")
  public static void injectCommonApi(BoxDetailViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.boxDetail.BoxDetailViewModel.boxApi")
  public static void injectBoxApi(BoxDetailViewModel instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
