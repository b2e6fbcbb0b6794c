/*
 * Injects FindApi into HotRankDetailViewModel through its findApi field, with injectMembers as the
 * single entry point that obtains the value from a Provider and delegates the write to
 * injectFindApi.
 */
package cool.dingstock.find.ui.talk.hotRank;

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
public final class HotRankDetailViewModel_MembersInjector implements MembersInjector<HotRankDetailViewModel> {
  private final Provider<FindApi> findApiProvider;

  public HotRankDetailViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(HotRankDetailViewModel instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.hotRank.HotRankDetailViewModel.findApi")
  public static void injectFindApi(HotRankDetailViewModel instance, FindApi findApi) {
    // Direct assignment: whatever reference is passed, including null, replaces the field's
    // current value.
    instance.findApi = findApi;
  }
}
