/*
 * Gives a FindAllTalkViewModel its FindApi by field injection, reading the value from a Dagger
 * Provider at injection time rather than when this injector is built.
 */
package cool.dingstock.find.ui.talk.all;

import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FindAllTalkViewModel_MembersInjector implements MembersInjector<FindAllTalkViewModel> {
  // Held for the injector's lifetime and not read until injectMembers runs.
  private final Provider<FindApi> findApiProvider;

  public FindAllTalkViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(FindAllTalkViewModel instance) {
    // Calling injectMembers again on the same instance overwrites the earlier findApi with a new
    // provider result.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.all.FindAllTalkViewModel.findApi")
  public static void injectFindApi(FindAllTalkViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
