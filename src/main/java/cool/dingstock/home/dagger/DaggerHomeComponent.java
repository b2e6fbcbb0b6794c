/*
 * Builds a dependency component for the home screens. Builder takes a NetworkModule or creates a
 * default one, and HomeComponentImpl turns it into a Retrofit provider that feeds cached HomeApi
 * and MineApi providers. The inject methods then push those API instances into view models through
 * each view model's injector class. Every component that is built owns its own caches, so view
 * models share an API instance only when the same component injects them.
 */
package cool.dingstock.home.dagger;

import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.mine.MineApi;
import cool.dingstock.home.base.HomeViewModel;
import cool.dingstock.home.ui.dingchao.HomeDingChaoFragmentVm;
import cool.dingstock.home.ui.dingchao.HomeDingChaoVmInjector;
import cool.dingstock.home.ui.fashion.brand.FashionBrandViewModel;
import cool.dingstock.home.ui.fashion.index.FashionViewModel;
import cool.dingstock.home.ui.fashion.index.FashionViewModelInjector;
import cool.dingstock.home.ui.recommend.RecommendFollowViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import api.HomeApiFactory;
import api.MineApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import cool.dingstock.home.ui.fashion.brand.FashionBrandViewModel_MembersInjector;

import cool.dingstock.home.ui.recommend.RecommendFollowViewModel_MembersInjector;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerHomeComponent {
  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Shortcut for a component with a default NetworkModule, the same as createBuilder().build()
   * with no setter called.
   */
  public static HomeComponent createComponent() {
    return new Builder().build();
  }

  public static final class Builder {
    public NetworkModule networkModule;

    public Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so build falls back to a default only when
     * this setter was never called.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * A NetworkModule created here is stored in the builder, so a second build call reuses it but
     * still gets a new component with new providers.
     */
    public HomeComponent build() {
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      return new HomeComponentImpl(networkModule);
    }
  }

  public static final class HomeComponentImpl implements HomeComponent {
    public final HomeComponentImpl component = this;

    public Provider<Retrofit> retrofit;

    public Provider<HomeApi> homeApi;

    public Provider<MineApi> mineApi;

    public HomeComponentImpl(NetworkModule networkModule) {

      initialize(networkModule);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NetworkModule networkModule) {
      // Retrofit is not scoped; only the API providers are cached
      this.retrofit = RetrofitFactory.create(networkModule);
      // DoubleCheck memoizes the factory, so the first get() creates the HomeApi and every later
      // inject call on this component receives that same instance. retrofit must be assigned first
      // because the factory captures it.
      this.homeApi = DoubleCheck.provider(HomeApiFactory.create(networkModule, retrofit));
      this.mineApi = DoubleCheck.provider(MineApiFactory.create(networkModule, retrofit));

    }

    @Override
    public void injectHomeViewModel(HomeViewModel homeViewModel) {

    }

    @Override
    public void injectRecommendFollowViewModel(RecommendFollowViewModel recommendFollowViewModel) {
      injectRecommendFollowVm(recommendFollowViewModel);
    }

    @Override
    public void injectFashionViewModel(FashionViewModel fashionViewModel) {
      injectFashionVm(fashionViewModel);
    }

    @Override
    public void injectFashionBrandViewModel(FashionBrandViewModel fashionBrandViewModel) {
      injectFashionBrandVm(fashionBrandViewModel);
    }

    @Override
    public void injectHomeDingChaoFragmentVm(HomeDingChaoFragmentVm homeDingChaoFragmentVm) {
      injectDingChaoVm(homeDingChaoFragmentVm);
    }

    /**
     * Each injectXxx helper passes the cached API to the view model's injector and returns the
     * instance it was given.
     */
    public final FashionBrandViewModel injectFashionBrandVm(FashionBrandViewModel instance) {
      FashionBrandViewModel_MembersInjector.injectHomeApi(instance, homeApi.get());

      return instance;
    }

    public final FashionViewModel injectFashionVm(FashionViewModel instance) {
      FashionViewModelInjector.injectHomeApi(instance, homeApi.get());

      return instance;
    }

    /**
     * The only injector here that receives both APIs, each taken from the component's cached
     * provider.
     */
    public final HomeDingChaoFragmentVm injectDingChaoVm(HomeDingChaoFragmentVm instance) {
      HomeDingChaoVmInjector.injectHomeApi(instance, homeApi.get());
      HomeDingChaoVmInjector.injectMineApi(instance, mineApi.get());

      return instance;
    }

    public final RecommendFollowViewModel injectRecommendFollowVm(RecommendFollowViewModel instance) {
      RecommendFollowViewModel_MembersInjector.injectHomeApi(instance, homeApi.get());

      return instance;
    }
  }
}
