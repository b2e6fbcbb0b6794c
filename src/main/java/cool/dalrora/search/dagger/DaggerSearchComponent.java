/*
 * Builds the SearchComponent used to give SearchResultModel its SearchRepository. create goes
 * through a Builder that supplies an ApiModule, and the component uses that module to get a
 * Retrofit instance via ApiModule_ProviderRetrofitFactory, wraps it in a new SearchRepository, and
 * writes it into the model through SearchResultModel_MembersInjector.injectSearchApi.
 */
package cool.dalrora.search.dagger;

import app.search.data.SearchRepository;
import cool.dingstock.search.dagger.SearchComponent;
import cool.dingstock.search.fragment.search_result.SearchResultFragment;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderRetrofitFactory;
import cool.dingstock.search.fragment.search_result.SearchResultModel;
import cool.dalrora.search.fragment.search_result.SearchResultModel_MembersInjector;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerSearchComponent {
  public static SearchComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * The Builder has no setter and a private constructor, so apiModule is still null here and
     * every component gets its own new ApiModule.
     */
    public SearchComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new SearchComponentImpl(apiModule);
    }
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private final SearchComponentImpl self = this;

    private final ApiModule apiModule;

    private SearchComponentImpl(ApiModule apiModuleParam) {
      this.apiModule = apiModuleParam;
    }

    private SearchResultModel injectSearchResultModel(SearchResultModel instance) {
      // This calls the static setter directly instead of building a Provider-backed injector.
      SearchResultModel_MembersInjector.injectSearchApi(instance, provideSearchApi());
      return instance;
    }

    private SearchRepository provideSearchApi() {
      // Every call builds a new SearchRepository, so each injectModel call gives its model a
      // separate repository around the Retrofit returned for this component's ApiModule.
      return new SearchRepository(ApiModule_ProviderRetrofitFactory.provideRetrofit(apiModule));
    }

    @Override
    public void injectFragment(SearchResultFragment fragment) {
    }

    @Override
    public void injectModel(SearchResultModel searchResultModel) {
      injectSearchResultModel(searchResultModel);
    }
  }
}
