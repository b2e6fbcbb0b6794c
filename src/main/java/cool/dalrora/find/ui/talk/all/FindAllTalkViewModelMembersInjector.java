/*
 * Injects the FindApi dependency into a FindAllTalkViewModel after the view model is built. The
 * stored Provider is read only inside injectMembers, and the value it returns goes to the static
 * injectFindApi, which writes it straight into the findApi field.
 */
package cool.dalrora.find.ui.talk.all;

import cool.dingstock.find.ui.talk.all.FindAllTalkViewModel;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FindAllTalkViewModelMembersInjector implements MembersInjector<FindAllTalkViewModel> {
  /**
   * Final and set once, so this one provider serves every view model that this injector handles.
   */
  public final Provider<FindApi> findApiProvider;

  public FindAllTalkViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<FindAllTalkViewModel> create(Provider<FindApi> findApiProvider) {
    return new FindAllTalkViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(FindAllTalkViewModel instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.all.FindAllTalkViewModel.findApi")
  public static void injectFindApi(FindAllTalkViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
