/*
 * Sets the boxApi field on a MyBagViewModel that already exists. The constructor keeps a Provider
 * of BoxApi, and injectMembers asks it for one value per call and passes that value to the static
 * injectBoxApi, which only assigns the field.
 */
package cool.dalrora.box.ui.activity.bag;

import cool.dingstock.box.ui.activity.bag.MyBagViewModel;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyBagViewModel_MembersInjector implements MembersInjector<MyBagViewModel> {
  private final Provider<BoxApi> boxApiProvider;

  public MyBagViewModel_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(MyBagViewModel instance) {
    // get() runs on every call, so the instance keeps whatever the provider returns at that
    // moment.
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.bag.MyBagViewModel.boxApi")
  public static void injectBoxApi(MyBagViewModel instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
