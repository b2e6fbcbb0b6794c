/*
 * Sets the findApi field of a TalkTradingFilterVM that already exists, through dagger's
 * MembersInjector interface. A Provider of FindApi is kept from construction, injectMembers asks
 * it for a value, and the static injectFindApi does the assignment.
 */
package cool.dalrora.find.ui.dialog.filter;

import cool.dingstock.find.ui.dialog.filter.TalkTradingFilterVM;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TalkTradingFilterViewModelMembersInjector implements MembersInjector<TalkTradingFilterVM> {
  public final Provider<FindApi> findApiProvider;

  public TalkTradingFilterViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<TalkTradingFilterVM> create(Provider<FindApi> findApiProvider) {
    return new TalkTradingFilterViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(TalkTradingFilterVM instance) {
    // The provider is queried on every call, not once at construction, so whether two view models
    // share one FindApi depends on the provider.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.dialog.filter.TalkTradingFilterVM.findApi")
  public static void injectFindApi(TalkTradingFilterVM instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
