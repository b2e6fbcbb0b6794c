/*
 * Completes a HotRankDetailViewModel by setting its findApi field from a stored Provider of
 * FindApi. injectMembers pulls one value per call and leaves the write to the static
 * injectFindApi, whose annotation names that exact field.
 */
package cool.dalrora.find.ui.talk.hotRank;

import cool.dingstock.find.ui.talk.hotRank.HotRankDetailViewModel;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HotRankDetailViewModelMembersInjector implements MembersInjector<HotRankDetailViewModel> {
  public final Provider<FindApi> findApiProvider;

  public HotRankDetailViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<HotRankDetailViewModel> create(Provider<FindApi> findApiProvider) {
    return new HotRankDetailViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(HotRankDetailViewModel instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  /**
   * Public and static, so a FindApi already in hand can be set without the provider. The findApi
   * field must be reachable from this package for this write to compile.
   */
  @InjectedFieldSignature("cool.dalrora.find.ui.talk.hotRank.HotRankDetailViewModel.findApi")
  public static void injectFindApi(HotRankDetailViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
