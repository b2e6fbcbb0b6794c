/*
 * Builds the post module's dependency graph and fills the API fields of its view models and item
 * binders. A PostComponentBuilder collects an optional NetworkModule, falling back to a new one,
 * and hands it to PostComponentImpl, whose constructor runs initialize to wire the Retrofit,
 * HomeApi, CalendarApi and CommonApi providers. Each inject overload forwards to a typed helper
 * that calls the target's static field setters. HomeApi, CalendarApi and CommonApi come from those
 * providers, while a new CircleApi or FindApi is built on every call. All of this state is set in
 * the constructor, so injection needs no further setup.
 */
package cool.dingstock.post.dagger;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.find.FindApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.post.a.abs.AbsPostViewModel;
import cool.dingstock.post.a.abs.AbsPostViewModelMembersInjector;
import cool.dingstock.post.activity.MoreVideoViewModel;
import cool.dingstock.post.comment.CircleCommentBaseVMMembersInjector;
import cool.dingstock.post.dialog.PostItemViewModel;
import cool.dalrora.post.dialog.PostItemViewModelCircleApiInjector;
import cool.dingstock.post.item.DynamicItemBinder;
import cool.dalrora.post.item.DynamicItemBinderCircleApiInjector;
import cool.dingstock.post.list.PostViewModel;
import cool.dalrora.post.list.PostViewModelInjector;
import cool.dalrora.post.list.deal.HomeDealPostListVM;
import cool.dalrora.post.list.deal.HomeDealPostListVMInjector;
import cool.dingstock.post.list.followed.HomeFollowedPostListVm;
import cool.dalrora.post.list.followed.HomeFollowedPostListVmInjector;
import cool.dingstock.post.list.recommend.HomeRecommendPostListVM;
import cool.dalrora.post.list.recommend.HomeRecommendPostListVMInjector;
import cool.dingstock.post.list.topic.HomeTopicPostListVM;
import cool.dalrora.post.list.topic.HomeTopicPostListVMInjector;
import cool.dingstock.post.ui.post.comment.CircleSubCommentDetailVM;
import cool.dalrora.post.ui.post.deal.defects.DealDefectsFragmentVM;
import cool.dalrora.post.ui.post.deal.defects.DealDefectsFragmentVMInjector;
import cool.dingstock.post.ui.post.deal.defects.item.DealDefectsItemBinder;
import cool.dalrora.post.ui.post.deal.defects.item.DealDefectsItemBinderInjector;
import cool.dalrora.post.ui.post.deal.index.DealDetailsIndexVM;
import cool.dingstock.post.ui.post.deal.index.DealDetailsIndexVMInjector;
import cool.dalrora.post.ui.post.deal.newdeal.DealNewFragmentVM;
import cool.dingstock.post.ui.post.deal.newdeal.DealNewFragmentVMInjector;
import cool.dingstock.post.ui.post.deal.newdeal.item.DealNewItemBinder;
import cool.dingstock.post.ui.post.deal.newdeal.item.DealNewItemBinderInjector;
import cool.dingstock.post.ui.post.detail.CircleDynamicDetailViewModel;
import cool.dingstock.post.ui.post.nearby.NearbyDetailsVM;
import cool.dingstock.post.ui.post.nearby.NearbyDetailsVMInjector;

import api.CalendarApiFactory;
import api.CommonApiFactory;
import api.HomeApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import cool.dingstock.appbase.net.api.circle.CircleApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import cool.dingstock.post.activity.MoreVideoViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerPostComponent {

  /**
   * Shortcut for builder().build(); with no module given, build supplies a default NetworkModule.
   * The null only selects the marker constructor and is never read.
   */
  public static PostComponent create() {
    return new PostComponentBuilder(null).build();
  }

  /**
   * Lets a caller supply its own NetworkModule through module() before build(); the null marker is
   * ignored, as in create.
   */
  public static PostComponentBuilder builder() {
    return new PostComponentBuilder(null);
  }

  /**
   * Holds the providers for one NetworkModule; every inject call on the same instance draws from
   * the same provider objects.
   */
  public static final class PostComponentImpl implements PostComponent {
    /**
     * createCircleApi and createFindApi read this module on every call, while initialize uses the
     * same module once to build the provider chain.
     */
    public final NetworkModule module;

    public final PostComponentImpl self = this;

    /**
     * The shared input of the three API factories in initialize; nothing else in this class reads
     * it.
     */
    public Provider<Retrofit> retrofitProvider;

    public Provider<HomeApi> homeApiProvider;

    public Provider<CalendarApi> calendarApiProvider;

    public Provider<CommonApi> commonApiProvider;

    public PostComponentImpl(NetworkModule moduleParam) {
      // Assigned before initialize runs, so module is set before any inject helper can call
      // createCircleApi or createFindApi.
      this.module = moduleParam;

      initialize(moduleParam);

    }

    // The marker argument is ignored
    public PostComponentImpl(NetworkModule moduleParam, PostInjectorHelper marker) {
      // Used by PostComponentBuilder.build, which always passes null here.
      this(moduleParam);
    }

    /**
     * Wraps RetrofitFactory.provideRetrofit(module) in a new CircleApi on each call; no provider
     * is involved, so every injected target gets its own CircleApi object.
     */
    public final CircleApi createCircleApi() {
      return new CircleApi(RetrofitFactory.provideRetrofit(module));
    }

    /**
     * Follows the same pattern as createCircleApi; only injectMoreVideoViewModel uses it.
     */
    public final FindApi createFindApi() {
      return new FindApi(RetrofitFactory.provideRetrofit(module));
    }

    /**
     * Order matters: retrofitProvider must exist before the three API factories, which each take
     * it as an argument. Each factory result passes through DoubleCheck.c before it is stored, and
     * the inject helpers read only these stored providers.
     */
    public final void initialize(final NetworkModule moduleParam) {
      this.retrofitProvider = RetrofitFactory.create(moduleParam);
      this.homeApiProvider = DoubleCheck.provider(HomeApiFactory.create(moduleParam, retrofitProvider));
      this.calendarApiProvider = DoubleCheck.provider(CalendarApiFactory.create(moduleParam, retrofitProvider));
      this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(moduleParam, retrofitProvider));
    }

    /**
     * Each overload only selects the helper for the static type of its argument; the helper's
     * return value is dropped.
     */
    @Override
    public void inject(HomeDealPostListVM model) {
      injectHomeDealPostList(model);
    }

    @Override
    public void inject(HomeFollowedPostListVm model) {
      injectHomeFollowedPostList(model);
    }

    @Override
    public void inject(HomeRecommendPostListVM model) {
      injectHomeRecommendPostList(model);
    }

    @Override
    public void inject(HomeTopicPostListVM model) {
      injectHomeTopicPostList(model);
    }

    @Override
    public void inject(DealDefectsFragmentVM model) {
      injectDealDefectsFragment(model);
    }

    @Override
    public void inject(NearbyDetailsVM model) {
      injectNearbyDetails(model);
    }

    @Override
    public void inject(PostItemViewModel model) {
      injectPostItemViewModel(model);
    }

    @Override
    public void inject(CircleDynamicDetailViewModel model) {
      injectCircleDynamicDetail(model);
    }

    @Override
    public void inject(CircleSubCommentDetailVM model) {
      injectCircleSubCommentDetail(model);
    }

    @Override
    public void inject(AbsPostViewModel model) {
      injectAbsPostViewModel(model);
    }

    @Override
    public void inject(MoreVideoViewModel model) {
      injectMoreVideoViewModel(model);
    }

    @Override
    public void inject(PostViewModel model) {
      injectPostViewModel(model);
    }

    @Override
    public void inject(DealDefectsItemBinder model) {
      injectDealDefectsItemBinder(model);
    }

    @Override
    public void inject(DealNewItemBinder model) {
      injectDealNewItemBinder(model);
    }

    @Override
    public void inject(DynamicItemBinder model) {
      injectDynamicItemBinder(model);
    }

    @Override
    public void inject(DealDetailsIndexVM model) {
      injectDealDetailsIndex(model);
    }

    @Override
    public void inject(DealNewFragmentVM model) {
      injectDealNewFragment(model);
    }

    /**
     * The deal targets (this one, DealDetailsIndexVM and DealNewFragmentVM) receive only a
     * CalendarApi.
     */
    public final DealDefectsFragmentVM injectDealDefectsFragment(DealDefectsFragmentVM instance) {
      DealDefectsFragmentVMInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    /**
     * Injects a newly built CircleApi first, then the provider's HomeApi, so each call builds
     * another CircleApi.
     */
    public final NearbyDetailsVM injectNearbyDetails(NearbyDetailsVM instance) {
      NearbyDetailsVMInjector.injectCircleApi(instance, createCircleApi());
      NearbyDetailsVMInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    public final PostItemViewModel injectPostItemViewModel(PostItemViewModel instance) {
      PostItemViewModelCircleApiInjector.injectCircleApi(instance, createCircleApi());
      return instance;
    }

    /**
     * Sets the four fields declared through CircleCommentBaseVMMembersInjector, in that injector's
     * order: CommonApi, CircleApi, CalendarApi, HomeApi.
     */
    public final CircleDynamicDetailViewModel injectCircleDynamicDetail(CircleDynamicDetailViewModel instance) {
      CircleCommentBaseVMMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      CircleCommentBaseVMMembersInjector.injectCircleApi(instance, createCircleApi());
      CircleCommentBaseVMMembersInjector.injectCalendarApi(instance, calendarApiProvider.get());
      CircleCommentBaseVMMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    /**
     * Uses the same setters and order as injectCircleDynamicDetail, so a change to the injected
     * fields of CircleCommentBaseVM means changing both helpers.
     */
    public final CircleSubCommentDetailVM injectCircleSubCommentDetail(CircleSubCommentDetailVM instance) {
      CircleCommentBaseVMMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      CircleCommentBaseVMMembersInjector.injectCircleApi(instance, createCircleApi());
      CircleCommentBaseVMMembersInjector.injectCalendarApi(instance, calendarApiProvider.get());
      CircleCommentBaseVMMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    /**
     * Calls the static setters of AbsPostViewModelMembersInjector directly, so the providers held
     * by that injector are never used.
     */
    public final AbsPostViewModel injectAbsPostViewModel(AbsPostViewModel instance) {
      AbsPostViewModelMembersInjector.injectCircleApi(instance, createCircleApi());
      AbsPostViewModelMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    /**
     * The only FindApi consumer; its setter lives in MoreVideoViewModelMembersInjector.
     */
    public final MoreVideoViewModel injectMoreVideoViewModel(MoreVideoViewModel instance) {
      MoreVideoViewModel_MembersInjector.injectFindApi(instance, createFindApi());
      return instance;
    }

    public final PostViewModel injectPostViewModel(PostViewModel instance) {
      PostViewModelInjector.injectCircleApi(instance, createCircleApi());
      PostViewModelInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    /**
     * The three item binders each take only a fresh CircleApi, so every injected binder holds a
     * different CircleApi object.
     */
    public final DealDefectsItemBinder injectDealDefectsItemBinder(DealDefectsItemBinder instance) {
      DealDefectsItemBinderInjector.injectCircleApi(instance, createCircleApi());
      return instance;
    }

    public final DealNewItemBinder injectDealNewItemBinder(DealNewItemBinder instance) {
      DealNewItemBinderInjector.injectCircleApi(instance, createCircleApi());
      return instance;
    }

    public final DynamicItemBinder injectDynamicItemBinder(DynamicItemBinder instance) {
      DynamicItemBinderCircleApiInjector.injectCircleApi(instance, createCircleApi());
      return instance;
    }

    public final DealDetailsIndexVM injectDealDetailsIndex(DealDetailsIndexVM instance) {
      DealDetailsIndexVMInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    public final DealNewFragmentVM injectDealNewFragment(DealNewFragmentVM instance) {
      DealNewFragmentVMInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    /**
     * The four home post-list view models take only the HomeApi from homeApiProvider.
     */
    public final HomeDealPostListVM injectHomeDealPostList(HomeDealPostListVM instance) {
      HomeDealPostListVMInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    public final HomeFollowedPostListVm injectHomeFollowedPostList(HomeFollowedPostListVm instance) {
      HomeFollowedPostListVmInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    public final HomeRecommendPostListVM injectHomeRecommendPostList(HomeRecommendPostListVM instance) {
      HomeRecommendPostListVMInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    public final HomeTopicPostListVM injectHomeTopicPostList(HomeTopicPostListVM instance) {
      HomeTopicPostListVMInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }
  }

  /**
   * build may be called without module(); a default is then filled in.
   */
  public static final class PostComponentBuilder {
    public NetworkModule module;

    public PostComponentBuilder() {
    }

    // The marker argument is ignored
    public PostComponentBuilder(PostModule marker) {
      this();
    }

    /**
     * Stores the module after passing it through Preconditions.checkNotNull and returns this for chaining; a
     * later call replaces an earlier module.
     */
    public PostComponentBuilder module(NetworkModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * When module() was never called, a new NetworkModule is created and kept, so a second build
     * reuses it while still producing a separate PostComponentImpl with its own providers.
     */
    public PostComponent build() {
      if (module == null) {
        this.module = new NetworkModule();
      }
      return new PostComponentImpl(module, null);
    }
  }
}
