/*
 * Builds the dependency graph for the mine screens and fills the API fields of their view models,
 * activities and one item binder. create() goes through Builder, which supplies a default
 * ApiModule. MineComponentImpl's constructor then runs initialize() to wire one Retrofit provider
 * into five cached API providers. Most public inject(...) overloads forward to a private injectX
 * helper, which fetches the needed APIs and hands them to that class's static MembersInjector
 * setters. MineApi, AccountApi, CommonApi, CalendarApi and HomeApi are shared by all injections
 * through one component, while CircleApi is rebuilt on every use.
 */
package cool.dalrora.mine.dagger;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.mine.MineApi;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderAccountApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderCalendarApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderCommonApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderHomeApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderMineApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderRetrofitFactory;
import cool.dingstock.mine.ui.avater.AvatarPreviewViewModel;
import cool.dalrora.mine.ui.avater.AvatarPreviewViewModel_MembersInjector;
import cool.dingstock.mine.ui.avater.ModifyPendantViewModel;
import cool.dalrora.mine.ui.avater.ModifyPendantViewModel_MembersInjector;
import cool.dingstock.mine.ui.collection.MineCollectionViewModel;
import cool.dalrora.mine.ui.collection.MineCollectionViewModel_MembersInjector;
import cool.dingstock.mine.ui.exchange.good.MineExchangeGoodsViewModel;
import cool.dalrora.mine.ui.exchange.good.MineExchangeGoodsViewModel_MembersInjector;
import cool.dingstock.mine.ui.follow.FollowViewModel;
import cool.dalrora.mine.ui.follow.FollowViewModel_MembersInjector;
import cool.dingstock.mine.ui.index.MineDataCollectionVM;
import cool.dalrora.mine.ui.index.MineDataCollectionVM_MembersInjector;
import cool.dingstock.mine.ui.index.MineDynamicViewModel;
import cool.dalrora.mine.ui.index.MineDynamicViewModel_MembersInjector;
import cool.dingstock.mine.ui.index.MineFragment;
import cool.dingstock.mine.ui.index.MineFragmentViewModel;
import cool.dalrora.mine.ui.index.MineFragmentViewModel_MembersInjector;
import cool.dingstock.mine.ui.index.MineLotteryNotesViewModel;
import cool.dalrora.mine.ui.index.MineLotteryNotesViewModel_MembersInjector;
import cool.dingstock.mine.ui.medal.MedalDetailViewModel;
import cool.dalrora.mine.ui.medal.MedalDetailViewModel_MembersInjector;
import cool.dingstock.mine.ui.medal.MedalListViewModel;
import cool.dalrora.mine.ui.medal.MedalListViewModel_MembersInjector;
import cool.dingstock.mine.ui.message.NoticeViewModel;
import cool.dalrora.mine.ui.message.NoticeViewModel_MembersInjector;
import cool.dingstock.mine.ui.nft.NftPreViewModel;
import cool.dalrora.mine.ui.nft.NftPreViewModel_MembersInjector;
import cool.dingstock.mine.ui.score.detail.ScoreDetailActivity;
import cool.dalrora.mine.ui.score.detail.ScoreDetailActivity_MembersInjector;
import cool.dingstock.mine.ui.score.index.ScoreIndexVM;
import cool.dalrora.mine.ui.score.index.ScoreIndexVM_MembersInjector;
import cool.dingstock.mine.ui.score.message.ReceiveInformationActivity;
import cool.dingstock.mine.ui.score.message.ReceiveInformationActivity_MembersInjector;
import cool.dingstock.mine.ui.score.record.ScoreExchangeRecordActivity;
import cool.dingstock.mine.ui.score.record.ScoreExchangeRecordActivity_MembersInjector;
import cool.dingstock.mine.ui.vip.VipCenterVm;
import cool.dingstock.mine.ui.vip.VipCenterVm_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Only create() is exposed, and Builder has a private constructor, so callers outside this class
 * get a component only through create(), built with a new default ApiModule.
 */
@DaggerGenerated
public final class DaggerMineComponent {
  public static MineComponent create() {
    return new Builder().build();
  }

  /**
   * Builder has no setter for apiModule, so the null check in build() always creates the module on
   * the first build() and reuses that field if build() runs again on the same builder.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public MineComponent build() {
      // Falling back to a new ApiModule means build() never passes null to MineComponentImpl.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new MineComponentImpl(apiModule);
    }
  }

  private static final class MineComponentImpl implements MineComponent {
    /**
     * Not wrapped in DoubleCheck, so this component does not cache the Retrofit it yields; it
     * serves only as the input to the API factories below.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * This field and the four after it are DoubleCheck-wrapped in initialize(), so the first get()
     * creates the API and every later get() on this component returns that same object.
     */
    private Provider<MineApi> mineApiProvider;

    private Provider<AccountApi> accountApiProvider;

    private Provider<CommonApi> commonApiProvider;

    private Provider<CalendarApi> calendarApiProvider;

    private Provider<HomeApi> homeApiProvider;

    private final MineComponentImpl mineComponentImpl = this;

    /**
     * Kept so circleApi() can call provideRetrofit on the same module the providers were built
     * from.
     */
    private final ApiModule apiModule;

    /**
     * initialize() must run here, before any inject call, because every provider field stays null
     * until it is assigned.
     */
    private MineComponentImpl(ApiModule apiModuleParam) {
      this.apiModule = apiModuleParam;
      initialize(apiModuleParam);
    }

    // Unscoped: a new CircleApi is built for every injection.
    private CircleApi circleApi() {
      return new CircleApi(ApiModule_ProviderRetrofitFactory.provideRetrofit(this.apiModule));
    }

    /**
     * retrofitProvider is assigned first because each API factory takes it as an argument;
     * assigning it later would hand null to those factories. Each API provider is created lazily
     * and once per component.
     */
    private void initialize(final ApiModule apiModuleParam) {
      this.retrofitProvider =
          ApiModule_ProviderRetrofitFactory.create(this.apiModule);
      this.mineApiProvider =
          DoubleCheck.provider(ApiModule_ProviderMineApiFactory.create(this.apiModule, retrofitProvider));
      this.accountApiProvider =
          DoubleCheck.provider(
              ApiModule_ProviderAccountApiFactory.create(this.apiModule, retrofitProvider));
      this.commonApiProvider =
          DoubleCheck.provider(
              ApiModule_ProviderCommonApiFactory.create(this.apiModule, retrofitProvider));
      this.calendarApiProvider =
          DoubleCheck.provider(
              ApiModule_ProviderCalendarApiFactory.create(this.apiModule, retrofitProvider));
      this.homeApiProvider =
          DoubleCheck.provider(
              ApiModule_ProviderHomeApiFactory.create(this.apiModule, retrofitProvider));
    }

    /**
     * Sets only the MineApi field and returns the same instance it was given; inject(...) discards
     * the return value.
     */
    private MineDataCollectionVM injectMineDataCollectionVM(MineDataCollectionVM instance) {
      MineDataCollectionVM_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    /**
     * Gets a new CircleApi from circleApi() on every call, while MineApi and AccountApi come from
     * the cached providers. Example: injecting two MineDynamicViewModel objects gives both the
     * same MineApi and AccountApi but two distinct CircleApi objects.
     */
    private MineDynamicViewModel injectMineDynamicViewModel(MineDynamicViewModel instance) {
      MineDynamicViewModel_MembersInjector.injectCircleApi(instance, circleApi());
      MineDynamicViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      MineDynamicViewModel_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    private MineExchangeGoodsViewModel injectMineExchangeGoodsViewModel(
        MineExchangeGoodsViewModel instance) {
      MineExchangeGoodsViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      MineExchangeGoodsViewModel_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    /**
     * Same mix as injectMineDynamicViewModel: a fresh CircleApi, with the shared MineApi and
     * AccountApi.
     */
    private MineFragmentViewModel injectMineFragmentViewModel(MineFragmentViewModel instance) {
      MineFragmentViewModel_MembersInjector.injectCircleApi(instance, circleApi());
      MineFragmentViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      MineFragmentViewModel_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    /**
     * The only helper that reads calendarApiProvider, so CalendarApi is created on the first
     * MineLotteryNotesViewModel injection and never for the other classes.
     */
    private MineLotteryNotesViewModel injectMineLotteryNotesViewModel(
        MineLotteryNotesViewModel instance) {
      MineLotteryNotesViewModel_MembersInjector.injectCalendarApi(instance, calendarApiProvider.get());
      return instance;
    }

    private ModifyPendantViewModel injectModifyPendantViewModel(ModifyPendantViewModel instance) {
      ModifyPendantViewModel_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      ModifyPendantViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    private NftPreViewModel injectNftPreViewModel(NftPreViewModel instance) {
      NftPreViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    private NoticeViewModel injectNoticeViewModel(NoticeViewModel instance) {
      NoticeViewModel_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    private ReceiveInformationActivity injectReceiveInformationActivity(
        ReceiveInformationActivity instance) {
      ReceiveInformationActivity_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    private ScoreDetailActivity injectScoreDetailActivity(ScoreDetailActivity instance) {
      // The shared MineApi is passed through the setter named injectMinAny, the one this component
      // uses for ScoreDetailActivity.
      ScoreDetailActivity_MembersInjector.injectMinAny(instance, mineApiProvider.get());
      return instance;
    }

    private ScoreExchangeRecordActivity injectScoreExchangeRecordActivity(
        ScoreExchangeRecordActivity instance) {
      ScoreExchangeRecordActivity_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    /**
     * CommonApi is created on first use by this helper, injectVipCenterVm or
     * injectAvatarPreviewViewModel, whichever runs first, and is then shared by all three.
     */
    private ScoreIndexVM injectScoreIndexVM(ScoreIndexVM instance) {
      ScoreIndexVM_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
      ScoreIndexVM_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      ScoreIndexVM_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    private VipCenterVm injectVipCenterVm(VipCenterVm instance) {
      VipCenterVm_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      VipCenterVm_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
      VipCenterVm_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    /**
     * Calls the static setters of AvatarPreviewViewModel_MembersInjector with already-resolved
     * APIs instead of building that injector object, so its provider fields are not used on this
     * path.
     */
    private AvatarPreviewViewModel injectAvatarPreviewViewModel(AvatarPreviewViewModel instance) {
      AvatarPreviewViewModel_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
      AvatarPreviewViewModel_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      AvatarPreviewViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    private FollowViewModel injectFollowViewModel(FollowViewModel instance) {
      FollowViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    /**
     * The only helper that reads homeApiProvider, so HomeApi is created only once a
     * MedalDetailViewModel is injected.
     */
    private MedalDetailViewModel injectMedalDetailViewModel(MedalDetailViewModel instance) {
      MedalDetailViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      MedalDetailViewModel_MembersInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    private MedalListViewModel injectMedalListViewModel(MedalListViewModel instance) {
      MedalListViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    /**
     * Like the other CircleApi users, each MineCollectionViewModel gets its own CircleApi but the
     * component-wide MineApi and AccountApi.
     */
    private MineCollectionViewModel injectMineCollectionViewModel(MineCollectionViewModel instance) {
      MineCollectionViewModel_MembersInjector.injectCircleApi(instance, circleApi());
      MineCollectionViewModel_MembersInjector.injectMineApi(instance, mineApiProvider.get());
      MineCollectionViewModel_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    /**
     * Which overload runs is chosen by the argument's compile-time type, so a subclass passed as
     * its parent type gets only the parent's fields set.
     */
    @Override
    public void inject(MineDynamicViewModel mineDynamicViewModel) {
      injectMineDynamicViewModel(mineDynamicViewModel);
    }

    @Override
    public void inject(NoticeViewModel noticeViewModel) {
      injectNoticeViewModel(noticeViewModel);
    }

    @Override
    public void inject(FollowViewModel followViewModel) {
      injectFollowViewModel(followViewModel);
    }

    @Override
    public void inject(MedalListViewModel medalListViewModel) {
      injectMedalListViewModel(medalListViewModel);
    }

    @Override
    public void inject(MineFragmentViewModel mineFragmentViewModel) {
      injectMineFragmentViewModel(mineFragmentViewModel);
    }

    @Override
    public void inject(MineDataCollectionVM mineDataCollectionVM) {
      injectMineDataCollectionVM(mineDataCollectionVM);
    }

    @Override
    public void inject(MedalDetailViewModel medalDetailViewModel) {
      injectMedalDetailViewModel(medalDetailViewModel);
    }

    @Override
    public void inject(MineExchangeGoodsViewModel mineExchangeGoodsViewModel) {
      injectMineExchangeGoodsViewModel(mineExchangeGoodsViewModel);
    }

    @Override
    public void inject(MineCollectionViewModel mineCollectionViewModel) {
      injectMineCollectionViewModel(mineCollectionViewModel);
    }

    @Override
    public void inject(MineLotteryNotesViewModel mineLotteryNotesViewModel) {
      injectMineLotteryNotesViewModel(mineLotteryNotesViewModel);
    }

    @Override
    public void inject(AvatarPreviewViewModel avatarPreviewViewModel) {
      injectAvatarPreviewViewModel(avatarPreviewViewModel);
    }

    /**
     * Empty body: this component sets nothing on MineFragment, so the call has no effect.
     */
    @Override
    public void inject(MineFragment mineFragment) {
    }

    @Override
    public void inject(ModifyPendantViewModel modifyPendantViewModel) {
      injectModifyPendantViewModel(modifyPendantViewModel);
    }

    @Override
    public void inject(NftPreViewModel nftPreViewModel) {
      injectNftPreViewModel(nftPreViewModel);
    }

    @Override
    public void inject(ScoreExchangeRecordActivity scoreExchangeRecordActivity) {
      injectScoreExchangeRecordActivity(scoreExchangeRecordActivity);
    }

    @Override
    public void inject(ScoreIndexVM scoreIndexVM) {
      injectScoreIndexVM(scoreIndexVM);
    }

    /**
     * Unlike the other overloads, this one skips a private helper and calls
     * ScoreTaskItemBinderMineApiInjector directly, supplying the shared MineApi.
     */
    @Override
    public void inject(cool.dingstock.mine.itemView.ScoreTaskItemBinder scoreTaskItemBinder) {
      cool.dingstock.mine.itemView.ScoreTaskItemBinderMineApiInjector.injectMineApi(scoreTaskItemBinder, mineApiProvider.get());
    }

    @Override
    public void inject(ReceiveInformationActivity receiveInformationActivity) {
      injectReceiveInformationActivity(receiveInformationActivity);
    }

    @Override
    public void inject(ScoreDetailActivity scoreDetailActivity) {
      injectScoreDetailActivity(scoreDetailActivity);
    }

    /**
     * VipCenterVm receives the same cached AccountApi, CommonApi and MineApi objects as every
     * other class injected through this component.
     */
    @Override
    public void inject(VipCenterVm vipCenterVm) {
      injectVipCenterVm(vipCenterVm);
    }
  }
}
