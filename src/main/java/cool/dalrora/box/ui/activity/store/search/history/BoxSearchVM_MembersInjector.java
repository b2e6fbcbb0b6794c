/*
 * Sets the boxApi field of an existing BoxSearchVM. The stored Provider of BoxApi is read once per
 * injectMembers call, and the value is passed to the static injectBoxApi, which does the
 * assignment.
 */
package cool.dalrora.box.ui.activity.store.search.history;

import cool.dingstock.box.ui.activity.store.search.history.BoxSearchVM;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxSearchVM_MembersInjector implements MembersInjector<BoxSearchVM> {
  private final Provider<BoxApi> boxApiProvider;

  public BoxSearchVM_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(BoxSearchVM instance) {
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.store.search.history.BoxSearchVM.boxApi")
  public static void injectBoxApi(BoxSearchVM instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
