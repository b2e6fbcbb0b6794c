/*
 * Sets the boxApi field of an existing BoxSearchResultVM. Each injectMembers call asks the
 * constructor-supplied Provider for one BoxApi and passes it to the public static injectBoxApi,
 * which writes it into the field.
 */
package cool.dalrora.box.ui.activity.store.search.result;

import cool.dingstock.box.ui.activity.store.search.result.BoxSearchResultVM;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxSearchResultVM_MembersInjector implements MembersInjector<BoxSearchResultVM> {
  private final Provider<BoxApi> boxApiProvider;

  public BoxSearchResultVM_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(BoxSearchResultVM instance) {
    // There is one get() per call, so each injected instance receives whatever the provider
    // returns at that time.
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.store.search.result.BoxSearchResultVM.boxApi")
  public static void injectBoxApi(BoxSearchResultVM instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
