/*
 * Builds the SearchComponent that gives a SearchResultModel its search repository. The Builder
 * takes an optional NetworkModule, creates a new one if none was set, and passes it to
 * SearchComponentImpl. injectModel goes through injectSearchResultModel. That method builds a
 * SearchRepository over a Retrofit from the module and stores it with
 * SearchResultMembersInjector.injectSearchApi. injectFragment sets nothing.
 */
package cool.dingstock.search.dagger;

import cool.dingstock.search.fragment.search_result.SearchResultFragment;
import cool.dalrora.search.fragment.search_result.SearchResultMembersInjector;
import cool.dingstock.search.fragment.search_result.SearchResultModel;

import app.search.data.SearchRepository;

import api.NetworkModule;
import api.RetrofitFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSearchComponent {
  public static SearchComponent create() {
    return new Builder().build();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public NetworkModule searchModule;

    public Builder searchModule(NetworkModule searchModule) {
      // Null is rejected here at once, so build only has to handle the case where this setter was
      // never called.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public SearchComponent build() {
      if (searchModule == null) {
        this.searchModule = new NetworkModule();
      }
      return new SearchComponentImpl(searchModule);
    }
  }

  public static final class SearchComponentImpl implements SearchComponent {
    public final SearchComponentImpl searchComponentImpl = this;

    public final NetworkModule searchModule;

    public SearchComponentImpl(NetworkModule searchModuleParam) {

      this.searchModule = searchModuleParam;
    }

    @Override
    public void injectFragment(SearchResultFragment fragment) {
    }

    @Override
    public void injectModel(SearchResultModel searchResultModel) {
      injectSearchResultModel(searchResultModel);
    }

    public final SearchResultModel injectSearchResultModel(
        SearchResultModel instance) {
      SearchResultMembersInjector.injectSearchApi(instance, provideViewModel());
      return instance;
    }

    public final SearchRepository provideViewModel() {
      // A new SearchRepository is built on every injection, and this component keeps no copy of
      // it.
      return new SearchRepository(RetrofitFactory.provideRetrofit(searchModule));
    }
  }
}
