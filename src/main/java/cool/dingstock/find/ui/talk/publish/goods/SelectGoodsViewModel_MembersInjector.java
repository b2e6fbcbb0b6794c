/*
 * Completes a SelectGoodsViewModel by setting its findApi field from a Dagger Provider;
 * injectMembers fetches the value and the static injectFindApi performs the direct field write.
 */
package cool.dingstock.find.ui.talk.publish.goods;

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
public final class SelectGoodsViewModel_MembersInjector implements MembersInjector<SelectGoodsViewModel> {
  private final Provider<FindApi> findApiProvider;

  public SelectGoodsViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(SelectGoodsViewModel instance) {
    // Each call asks the provider again, so injecting twice can replace the first FindApi with
    // another.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.goods.SelectGoodsViewModel.findApi")
  public static void injectFindApi(SelectGoodsViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
