/*
 * Stores a SearchRepository into SearchResultModel's searchApi field. The instance form holds a
 * provider and asks it for a value on each injectMembers call. The static injectSearchApi does the
 * same write from a value already obtained, so callers can skip building the injector. The value
 * is assigned as given, with no null check.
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
public final class SearchResultMembersInjector implements MembersInjector<SearchResultModel> {
  public final Provider<SearchRepository> searchApiProvider;

  public SearchResultMembersInjector(Provider<SearchRepository> searchApiProvider) {
    this.searchApiProvider = searchApiProvider;
  }

  public static MembersInjector<SearchResultModel> create(
      Provider<SearchRepository> searchApiProvider) {
    return new SearchResultMembersInjector(searchApiProvider);
  }

  @Override
  public void injectMembers(SearchResultModel instance) {
    injectSearchApi(instance, searchApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.search.fragment.search_result.SearchResultModel.searchApi")
  public static void injectSearchApi(SearchResultModel instance, SearchRepository searchApi) {
    instance.searchApi = searchApi;
  }
}
