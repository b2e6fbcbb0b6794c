/*
 * Injects a FindApi into the findApi field of a PartyDetailsVM; the constructor keeps the
 * provider, and each injectMembers call obtains one value from it and routes it through the static
 * injectFindApi.
 */
package cool.dingstock.find.ui.party;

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
public final class PartyDetailsVM_MembersInjector implements MembersInjector<PartyDetailsVM> {
  private final Provider<FindApi> findApiProvider;

  public PartyDetailsVM_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(PartyDetailsVM instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  // The annotation names the target field, which must remain writable from this package for the
  // assignment below to compile.
  @InjectedFieldSignature("cool.dingstock.find.ui.party.PartyDetailsVM.findApi")
  public static void injectFindApi(PartyDetailsVM instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
