/*
 * Sets commonApi and boxApi on an existing BoxHomeIndexVM. Each field has its own stored Provider.
 * injectMembers reads both, commonApi first, and hands each value to a static setter that only
 * assigns it. If the commonApi provider throws, the call stops before boxApi is touched.
 */
package cool.dalrora.box.ui.activity.index;

import cool.dingstock.box.ui.activity.index.BoxHomeIndexVM;

import cool.dingstock.appbase.net.api.box.BoxApi;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxHomeIndexVM_MembersInjector implements MembersInjector<BoxHomeIndexVM> {
  private final Provider<BoxApi> boxApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public BoxHomeIndexVM_MembersInjector(Provider<BoxApi> boxApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.boxApiProvider = boxApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(BoxHomeIndexVM instance) {
    injectCommonApi(instance, commonApiProvider.get());
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.index.BoxHomeIndexVM.commonApi")
  public static void injectCommonApi(BoxHomeIndexVM instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.index.BoxHomeIndexVM.boxApi")
  public static void injectBoxApi(BoxHomeIndexVM instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
