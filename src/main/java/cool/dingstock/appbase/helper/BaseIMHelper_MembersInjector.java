/*
 * Fills the three API fields of a BaseIMHelper for Dagger member injection. Three providers are
 * kept from construction. injectMembers pulls one value from each and passes it to the matching
 * static setter, which assigns the field. The static setters take the instance and value directly,
 * so they can also be called without the providers when the values are already at hand.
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
public final class BaseIMHelper_MembersInjector implements MembersInjector<BaseIMHelper> {
  private final Provider<FindApi> findApiProvider;
  private final Provider<MineApi> mineApiProvider;
  private final Provider<ImApi> imApiProvider;

  public BaseIMHelper_MembersInjector(Provider<FindApi> findApiProvider,
                                      Provider<MineApi> mineApiProvider,
                                      Provider<ImApi> imApiProvider) {
    this.findApiProvider = findApiProvider;
    this.mineApiProvider = mineApiProvider;
    this.imApiProvider = imApiProvider;
  }

  @Override
  public void injectMembers(BaseIMHelper instance) {
    // Fields are set in a fixed order: find, then mine, then IM. If any provider's get() throws,
    // the fields after it keep their earlier values.
    injectFindApi(instance, findApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
    injectImApi(instance, imApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.BaseIMHelper.findApi")
  public static void injectFindApi(BaseIMHelper instance, FindApi findApi) {
    instance.findApi = findApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.BaseIMHelper.mineApi")
  public static void injectMineApi(BaseIMHelper instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.BaseIMHelper.imApi")
  public static void injectImApi(BaseIMHelper instance, ImApi imApi) {
    // Direct assignment with no check, so a null from the provider is stored as it is.
    instance.imApi = imApi;
  }
}
