/*
 * Dagger members injector that sets three network API fields on a BaseIMHelper: imApi, mineApi and
 * findApi. The constructor and create only store the three providers. injectMembers then asks each
 * provider for one value and assigns it through the matching static method.
 */
package cool.dingstock.appbase.helper;

import cool.dingstock.appbase.net.api.find.FindApi;
import cool.dingstock.appbase.net.api.im.ImApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseIMHelperInjector implements MembersInjector<BaseIMHelper> {
  public final Provider<ImApi> imApiProvider;

  public final Provider<MineApi> mineApiProvider;

  public final Provider<FindApi> findApiProvider;

  public BaseIMHelperInjector(Provider<ImApi> imApiProvider, Provider<MineApi> mineApiProvider,
      Provider<FindApi> findApiProvider) {
    this.imApiProvider = imApiProvider;
    this.mineApiProvider = mineApiProvider;
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<BaseIMHelper> create(Provider<ImApi> imApiProvider,
      Provider<MineApi> mineApiProvider, Provider<FindApi> findApiProvider) {
    return new BaseIMHelperInjector(imApiProvider, mineApiProvider, findApiProvider);
  }

  @Override
  public void injectMembers(BaseIMHelper instance) {
    // Fields are filled in the order imApi, mineApi, findApi. If a provider throws, the fields
    // after it stay unset.
    injectImApi(instance, imApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
    injectFindApi(instance, findApiProvider.get());
  }

  /**
   * Each static setter writes a single field directly, so callers can inject one API alone without
   * the providers.
   */
  @InjectedFieldSignature("cool.dingstock.appbase.helper.BaseIMHelper.imApi")
  public static void injectImApi(BaseIMHelper instance, ImApi imApi) {
    instance.imApi = imApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.BaseIMHelper.mineApi")
  public static void injectMineApi(BaseIMHelper instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.BaseIMHelper.findApi")
  public static void injectFindApi(BaseIMHelper instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
