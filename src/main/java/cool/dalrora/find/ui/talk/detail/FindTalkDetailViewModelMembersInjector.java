/*
 * Gives a FindTalkDetailViewModel its FindApi by writing the view model's field after
 * construction. The Provider passed to create or the constructor is kept and read on each
 * injectMembers call. The result goes to injectFindApi, the one place that assigns the field.
 */
package cool.dalrora.find.ui.talk.detail;

import cool.dingstock.find.ui.talk.detail.FindTalkDetailViewModel;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FindTalkDetailViewModelMembersInjector implements MembersInjector<FindTalkDetailViewModel> {
  public final Provider<FindApi> findApiProvider;

  public FindTalkDetailViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<FindTalkDetailViewModel> create(Provider<FindApi> findApiProvider) {
    return new FindTalkDetailViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(FindTalkDetailViewModel instance) {
    // Calling injectMembers again on the same view model replaces findApi with the result of a
    // fresh get.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.detail.FindTalkDetailViewModel.findApi")
  public static void injectFindApi(FindTalkDetailViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
