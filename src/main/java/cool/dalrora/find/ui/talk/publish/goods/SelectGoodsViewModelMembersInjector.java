/*
 * Gives a SelectGoodsViewModel its FindApi by assigning the view model's findApi field. A Provider
 * kept from construction is asked for a value each time injectMembers runs, and the static
 * injectFindApi does the one-line write.
 */
package cool.dalrora.find.ui.talk.publish.goods;

import cool.dingstock.find.ui.talk.publish.goods.SelectGoodsViewModel;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SelectGoodsViewModelMembersInjector implements MembersInjector<SelectGoodsViewModel> {
  public final Provider<FindApi> findApiProvider;

  public SelectGoodsViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<SelectGoodsViewModel> create(Provider<FindApi> findApiProvider) {
    return new SelectGoodsViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(SelectGoodsViewModel instance) {
    // Repeated calls on one view model overwrite the field with whatever the provider returns
    // next.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.goods.SelectGoodsViewModel.findApi")
  public static void injectFindApi(SelectGoodsViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
