/*
 * Builds the shoes feature's dependency graph and fills API fields in its view models and in
 * SeriesDetailsHeader. Builder supplies a NetworkModule, or a default one when none is set, and
 * the constructor runs initialize. Each inject overload hands off to a typed helper that calls
 * static setters on the matching injector classes. HomeApi, CommonApi and CalendarApi come from
 * DoubleCheck-cached providers shared by every target of one component. ShoesApi and CircleApi are
 * constructed anew on every injection.
 */
package cool.dalrora.shoes.dagger;

import cool.dingstock.shoes.dagger.ShoesComponent;
import api.CalendarApiFactory;
import api.CommonApiFactory;
import api.HomeApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.post.comment.CircleCommentBaseVMMembersInjector;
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
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import cool.dingstock.appbase.net.api.circle.CircleApi;

import cool.dingstock.appbase.net.api.shoes.ShoesApi;

@DaggerGenerated
public final class DaggerShoesComponent {
  public static Builder builder() {
    // Passing null selects the marker overload, which only chains to the no-argument constructor.
    return new Builder(null);
  }

  public static ShoesComponent create() {
    return new Builder(null).build();
  }

  public static final class Builder {
    public NetworkModule appModule;

    public Builder() {
    }

    public Builder(ShoesModule marker) {
      this();
    }

    /**
     * Preconditions.checkNotNull refuses null with a NullPointerException; leaving the module
     * unset is how to get the default.
     */
    public Builder setAppModule(NetworkModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The defaulted NetworkModule is stored back in the builder. A second build reuses it but
     * creates a separate component with its own cached APIs.
     */
    public ShoesComponent build() {
      if (appModule == null) {
        this.appModule = new NetworkModule();
      }
      return new ShoesComponentImpl(appModule, null);
    }
  }

  public static final class ShoesComponentImpl implements ShoesComponent {
    public final NetworkModule appModule;

    public Provider<Retrofit> retrofitProvider;

    public Provider<HomeApi> homeApiProvider;

    public Provider<CommonApi> commonApiProvider;

    public Provider<CalendarApi> calendarApiProvider;

    public final ShoesComponentImpl self = this;

    public ShoesComponentImpl(NetworkModule appModuleParam) {

      this.appModule = appModuleParam;
      initialize(appModuleParam);
    }

    public ShoesComponentImpl(NetworkModule appModuleParam, ShoesFactoryMarker marker) {
      this(appModuleParam);
    }

    /**
     * Each call gets a Retrofit straight from RetrofitFactory.provideRetrofit and wraps it in a
     * new CircleApi; nothing is cached.
     */
    public final CircleApi authService() {
      return new CircleApi(RetrofitFactory.provideRetrofit(appModule));
    }

    /**
     * Follows the same pattern as authService: a fresh ShoesApi on each call, never taken from
     * retrofitProvider or a cache.
     */
    public final ShoesApi dataService() {
      return new ShoesApi(RetrofitFactory.provideRetrofit(appModule));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NetworkModule appModuleParam) {
      this.retrofitProvider = RetrofitFactory.create(appModuleParam);
      this.calendarApiProvider = DoubleCheck.provider(CalendarApiFactory.create(appModuleParam, retrofitProvider));
      this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(appModuleParam, retrofitProvider));
      this.homeApiProvider = DoubleCheck.provider(HomeApiFactory.create(appModuleParam, retrofitProvider));
    }

    /**
     * Example: injecting two AllPictureViewModel instances gives them two different ShoesApi
     * objects from dataService, but one shared HomeApi from homeApiProvider.
     */
    public final AllPictureViewModel injectAllPictureViewModel(AllPictureViewModel instance) {
      AllPictureViewModelInjector.injectShoesApi(instance, dataService());
      AllPictureViewModelInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    public final GoodsSeriesViewModel injectGoodsSeriesViewModel(GoodsSeriesViewModel instance) {
      GoodsSeriesViewModelInjector.injectShoesApi(instance, dataService());
      return instance;
    }

    public final SeriesDetailsVM injectSeriesDetailsVM(SeriesDetailsVM instance) {
      SeriesDetailsVMInjector.injectShoesApi(instance, dataService());
      SeriesDetailsVMInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    /**
     * AuthViewModel pairs a CircleApi built for this call with the component-wide CommonApi.
     */
    public final AuthViewModel injectAuthViewModel(AuthViewModel instance) {
      AuthViewModelInjector.injectCircleApi(instance, authService());
      AuthViewModelInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    public final SelectedDealDialogViewModel injectSelectedDealDialogViewModel(
        SelectedDealDialogViewModel instance) {
      SelectedDealDialogViewModelInjector.injectShoesApi(instance, dataService());
      return instance;
    }

    /**
     * ShoesCommentViewModel is passed to CircleCommentBaseVMMembersInjector's setters, so its four
     * APIs are set through that shared comment injector. Only the CircleApi is newly built here;
     * the other three are the component-wide cached ones.
     */
    public final ShoesCommentViewModel injectShoesCommentViewModel(ShoesCommentViewModel instance) {
      CircleCommentBaseVMMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      CircleCommentBaseVMMembersInjector.injectCircleApi(instance, authService());
      CircleCommentBaseVMMembersInjector.injectCalendarApi(instance, calendarApiProvider.get());
      CircleCommentBaseVMMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    /**
     * Like the view models, the header gets a fresh ShoesApi on each injection.
     */
    public final SeriesDetailsHeader injectSeriesDetailsHeader(SeriesDetailsHeader instance) {
      SeriesDetailsHeaderInjector.injectShoesApi(instance, dataService());
      return instance;
    }

    public final ShoesPreviewViewModel injectShoesPreviewViewModel(ShoesPreviewViewModel instance) {
      ShoesPreviewViewModelInjector.injectShoesApi(instance, dataService());
      return instance;
    }

    public final SeriesListViewModel injectSeriesListViewModel(SeriesListViewModel instance) {
      // Only the cached CalendarApi is set here; it is the same object ShoesCommentViewModel
      // receives from this component.
      SeriesListViewModelInjector.injectCalenderApi(instance, calendarApiProvider.get());
      return instance;
    }

    /**
     * Each inject override only hands off to its helper and discards the returned value, which is
     * the same object that was passed in.
     */
    @Override
    public void inject(AllPictureViewModel allPictureViewModel) {
      injectAllPictureViewModel(allPictureViewModel);
    }

    @Override
    public void inject(GoodsSeriesViewModel goodsSeriesViewModel) {
      injectGoodsSeriesViewModel(goodsSeriesViewModel);
    }

    @Override
    public void inject(SeriesDetailsVM seriesDetailsVM) {
      injectSeriesDetailsVM(seriesDetailsVM);
    }

    @Override
    public void inject(AuthViewModel authViewModel) {
      injectAuthViewModel(authViewModel);
    }

    @Override
    public void inject(SelectedDealDialogViewModel selectedDealDialogViewModel) {
      injectSelectedDealDialogViewModel(selectedDealDialogViewModel);
    }

    @Override
    public void inject(ShoesCommentViewModel shoesCommentViewModel) {
      injectShoesCommentViewModel(shoesCommentViewModel);
    }

    @Override
    public void inject(SeriesDetailsHeader seriesDetailsHeader) {
      injectSeriesDetailsHeader(seriesDetailsHeader);
    }

    @Override
    public void inject(ShoesPreviewViewModel shoesPreviewViewModel) {
      injectShoesPreviewViewModel(shoesPreviewViewModel);
    }

    @Override
    public void inject(SeriesListViewModel seriesListViewModel) {
      injectSeriesListViewModel(seriesListViewModel);
    }
  }
}
