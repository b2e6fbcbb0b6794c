/*
 * Builds the shoes module's dependency graph and fills API fields on its view models and on one
 * header widget. create() goes through the builder, which supplies a default ApiModule, and the
 * constructor sets up the providers in initialize(). Each inject overload forwards to a helper
 * that gathers values and passes them to static setters. CommonApi, CalendarApi and HomeApi are
 * memoized per component, while ShoesApi and CircleApi are constructed anew each time a helper
 * asks for one.
 */
package cool.dingstock.shoes.dagger;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.shoes.ShoesApi;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderCalendarApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderCommonApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderHomeApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderRetrofitFactory;
import cool.dingstock.post.comment.CircleCommentBaseVM_MembersInjector;
import cool.dingstock.shoes.ui.allPicture.AllPictureViewModel;
import cool.dalrora.shoes.ui.allPicture.AllPictureViewModelInjector;
import cool.dingstock.shoes.ui.dialog.AuthViewModel;
import cool.dalrora.shoes.ui.dialog.AuthViewModelInjector;
import cool.dingstock.shoes.ui.dialog.SelectedDealDialogViewModel;
import cool.dalrora.shoes.ui.dialog.SelectedDealDialogViewModelInjector;
import cool.dingstock.shoes.ui.goodsSeries.GoodsSeriesViewModel;
import cool.dalrora.shoes.ui.goodsSeries.GoodsSeriesViewModelInjector;
import cool.dingstock.shoes.ui.preview.ShoesPreviewViewModel;
import cool.dalrora.shoes.ui.preview.ShoesPreviewViewModelInjector;
import cool.dingstock.shoes.ui.series.comment.ShoesCommentViewModel;
import cool.dingstock.shoes.ui.series.details.SeriesDetailsVM;
import cool.dalrora.shoes.ui.series.details.SeriesDetailsVMInjector;
import cool.dingstock.shoes.ui.series.list.SeriesListViewModel;
import cool.dalrora.shoes.ui.series.list.SeriesListViewModelInjector;
import cool.dingstock.shoes.ui.widget.SeriesDetailsHeader;
import cool.dalrora.shoes.ui.widget.SeriesDetailsHeaderInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerShoesComponent {
  /**
   * Builder's constructor is private and it offers no module setter, so this is the only entry
   * point; each call yields an independent component with its own caches.
   */
  public static ShoesComponent create() {
    return new Builder().build();
  }

  private static final class ShoesComponentImpl implements ShoesComponent {
    private final ShoesComponentImpl self = this;

    /**
     * Kept so getShoesApi and getCircleApi can take Retrofit directly from the module.
     */
    private final ApiModule apiModule;

    /**
     * Not wrapped in DoubleCheck; it serves only as the Retrofit input to the three memoized
     * factories.
     */
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<CommonApi> providerCommonApiProvider;

    /**
     * Memoized, so ShoesCommentViewModel and SeriesListViewModel injected by the same component
     * share one CalendarApi.
     */
    private Provider<CalendarApi> providerCalendarApiProvider;

    /**
     * Memoized HomeApi shared by AllPictureViewModel, SeriesDetailsVM and ShoesCommentViewModel
     * within one component.
     */
    private Provider<HomeApi> providerHomeApiProvider;

    private ShoesComponentImpl(ApiModule apiModule) {
      this.apiModule = apiModule;
      // Must complete before any inject call, because the helpers call get() on the provider
      // fields assigned here.
      initialize(apiModule);
    }

    /**
     * Returns a new ShoesApi on each call, so two fields filled in one pass, or two injected
     * instances, never hold the same ShoesApi object.
     */
    private ShoesApi getShoesApi() {
      return new ShoesApi(ApiModule_ProviderRetrofitFactory.provideRetrofit(apiModule));
    }

    /**
     * Unmemoized like getShoesApi, so AuthViewModel and ShoesCommentViewModel each get a separate
     * CircleApi.
     */
    private CircleApi getCircleApi() {
      return new CircleApi(ApiModule_ProviderRetrofitFactory.provideRetrofit(apiModule));
    }

    private void initialize(final ApiModule module) {
      // Set first because all three factories below receive it; assigned later, they would be
      // handed null.
      this.providerRetrofitProvider = ApiModule_ProviderRetrofitFactory.create(module);

      this.providerCalendarApiProvider = DoubleCheck.provider(ApiModule_ProviderCalendarApiFactory.create(module, providerRetrofitProvider));

      this.providerCommonApiProvider = DoubleCheck.provider(ApiModule_ProviderCommonApiFactory.create(module, providerRetrofitProvider));

      this.providerHomeApiProvider = DoubleCheck.provider(ApiModule_ProviderHomeApiFactory.create(module, providerRetrofitProvider));

    }

    /**
     * Each inject overload fills fields on an object the caller already built, so callers must
     * inject before the target uses those APIs.
     */
    @Override
    public void inject(AllPictureViewModel target) {
      injectAllPictureViewModel(target);
    }

    @Override
    public void inject(GoodsSeriesViewModel target) {
      injectGoodsSeriesViewModel(target);
    }

    @Override
    public void inject(SeriesDetailsVM target) {
      injectSeriesDetailsVM(target);
    }

    @Override
    public void inject(AuthViewModel target) {
      injectAuthViewModel(target);
    }

    @Override
    public void inject(SelectedDealDialogViewModel target) {
      injectSelectedDealDialogViewModel(target);
    }

    @Override
    public void inject(ShoesCommentViewModel target) {
      injectShoesCommentViewModel(target);
    }

    @Override
    public void inject(SeriesDetailsHeader target) {
      injectSeriesDetailsHeader(target);
    }

    @Override
    public void inject(ShoesPreviewViewModel target) {
      injectShoesPreviewViewModel(target);
    }

    @Override
    public void inject(SeriesListViewModel target) {
      injectSeriesListViewModel(target);
    }

    /**
     * Mixes a fresh ShoesApi with the component-wide HomeApi.
     */
    private AllPictureViewModel injectAllPictureViewModel(AllPictureViewModel instance) {
      AllPictureViewModelInjector.injectShoesApi(instance, getShoesApi());
      AllPictureViewModelInjector.injectHomeApi(instance, providerHomeApiProvider.get());
      return instance;
    }

    private GoodsSeriesViewModel injectGoodsSeriesViewModel(GoodsSeriesViewModel instance) {
      GoodsSeriesViewModelInjector.injectShoesApi(instance, getShoesApi());
      return instance;
    }

    private SeriesDetailsVM injectSeriesDetailsVM(SeriesDetailsVM instance) {
      SeriesDetailsVMInjector.injectShoesApi(instance, getShoesApi());
      SeriesDetailsVMInjector.injectHomeApi(instance, providerHomeApiProvider.get());
      return instance;
    }

    /**
     * The CircleApi is built here while the CommonApi comes from the component cache.
     */
    private AuthViewModel injectAuthViewModel(AuthViewModel instance) {
      AuthViewModelInjector.injectCircleApi(instance, getCircleApi());
      AuthViewModelInjector.injectCommonApi(instance, providerCommonApiProvider.get());
      return instance;
    }

    private SelectedDealDialogViewModel injectSelectedDealDialogViewModel(SelectedDealDialogViewModel instance) {
      SelectedDealDialogViewModelInjector.injectShoesApi(instance, getShoesApi());
      return instance;
    }

    /**
     * This view model is filled through CircleCommentBaseVM_MembersInjector's setters, not through
     * a setter of its own; three values come from component caches and CircleApi is built new.
     */
    private ShoesCommentViewModel injectShoesCommentViewModel(ShoesCommentViewModel instance) {
      CircleCommentBaseVM_MembersInjector.injectCommonApi(instance, providerCommonApiProvider.get());
      CircleCommentBaseVM_MembersInjector.injectCircleApi(instance, getCircleApi());
      CircleCommentBaseVM_MembersInjector.injectCalendarApi(instance, providerCalendarApiProvider.get());
      CircleCommentBaseVM_MembersInjector.injectHomeApi(instance, providerHomeApiProvider.get());
      return instance;
    }

    /**
     * The header widget is injected the same way as the view models and receives its own new
     * ShoesApi.
     */
    private SeriesDetailsHeader injectSeriesDetailsHeader(SeriesDetailsHeader instance) {
      SeriesDetailsHeaderInjector.injectShoesApi(instance, getShoesApi());
      return instance;
    }

    private ShoesPreviewViewModel injectShoesPreviewViewModel(ShoesPreviewViewModel instance) {
      ShoesPreviewViewModelInjector.injectShoesApi(instance, getShoesApi());
      return instance;
    }

    /**
     * Receives only the cached CalendarApi, so every SeriesListViewModel injected by one component
     * holds the same object.
     */
    private SeriesListViewModel injectSeriesListViewModel(SeriesListViewModel instance) {
      SeriesListViewModelInjector.injectCalenderApi(instance, providerCalendarApiProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public ShoesComponent build() {
      // Nothing else assigns apiModule, so this branch runs and the component uses a new
      // ApiModule.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new ShoesComponentImpl(apiModule);
    }
  }
}
