/*
 * Sets the boxApi field of an existing OpenBoxViewModel. The stored Provider of BoxApi is read
 * once in every injectMembers call. injectBoxApi writes the value straight into the field and
 * replaces any value set earlier.
 */
package cool.dalrora.box.ui.activity.openBox;

import cool.dingstock.box.ui.activity.openBox.OpenBoxViewModel;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OpenBoxViewModel_MembersInjector implements MembersInjector<OpenBoxViewModel> {
  private final Provider<BoxApi> boxApiProvider;

  public OpenBoxViewModel_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(OpenBoxViewModel instance) {
    // Calling this again on the same instance overwrites boxApi with a new get() result.
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.openBox.OpenBoxViewModel.boxApi")
  public static void injectBoxApi(OpenBoxViewModel instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
