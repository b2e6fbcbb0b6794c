/*
 * Gives a PartyDetailsVM its FindApi by field assignment rather than through a constructor. create
 * and the constructor only store the Provider. Nothing is fetched until injectMembers runs, which
 * gets a value and routes it through injectFindApi.
 */
package cool.dalrora.find.ui.party;

import cool.dingstock.find.ui.party.PartyDetailsVM;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PartyDetailsViewModelMembersInjector implements MembersInjector<PartyDetailsVM> {
  public final Provider<FindApi> findApiProvider;

  public PartyDetailsViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<PartyDetailsVM> create(Provider<FindApi> findApiProvider) {
    return new PartyDetailsViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(PartyDetailsVM instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  /**
   * Usable without a provider, and it writes whatever it is given, null included, with no check.
   */
  @InjectedFieldSignature("cool.dalrora.find.ui.party.PartyDetailsVM.findApi")
  public static void injectFindApi(PartyDetailsVM instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
