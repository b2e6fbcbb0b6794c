/*
 * Gives a SearchResultModel its SearchRepository by setting the searchApi field. injectMembers
 * asks the stored provider for one value per call and passes it to the static injectSearchApi,
 * which DaggerSearchComponent also calls directly with a repository it has just built, without
 * going through a provider.
 */
package cool.dalrora.search.fragment.search_result;

import app.search.data.SearchRepository;
import cool.dingstock.search.fragment.search_result.SearchResultModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchResultModel_MembersInjector implements MembersInjector<SearchResultModel> {
  private final Provider<SearchRepository> searchApiProvider;

  public SearchResultModel_MembersInjector(Provider<SearchRepository> searchApiProvider) {
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public void injectMembers(SearchResultModel instance) {
    // Injecting the same model again replaces searchApi with a new provider result.
    injectSearchApi(instance, searchApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.search.fragment.search_result.SearchResultModel.searchApi")
  public static void injectSearchApi(SearchResultModel instance, SearchRepository searchApi) {
    instance.searchApi = searchApi;
  }
}
