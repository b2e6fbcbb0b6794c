/*
 * Supplies TalkTradingFilterVM with its FindApi after construction: injectMembers pulls one value
 * from the stored provider and hands it to injectFindApi, the static step that performs the field
 * write.
 */
package cool.dingstock.find.ui.dialog.filter;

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
public final class TalkTradingFilterVM_MembersInjector implements MembersInjector<TalkTradingFilterVM> {
  private final Provider<FindApi> findApiProvider;

  public TalkTradingFilterVM_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(TalkTradingFilterVM instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.dialog.filter.TalkTradingFilterVM.findApi")
  public static void injectFindApi(TalkTradingFilterVM instance, FindApi findApi) {
    // Plain field assignment with no check, so a null findApi is stored as is and a null instance
    // fails with NullPointerException.
    instance.findApi = findApi;
  }
}
