/*
 * Builds a dependency-injection component that makes a Retrofit provider from a NetworkModule and
 * derives HomeApi, CommonApi and BpApi providers from it. It then writes those APIs into fields of
 * view models, an activity and a helper holder. Callers reach the component through builder() or
 * create(). Both end in the BpComponentImpl constructor, where initialize wires every provider
 * before any inject method can run. Each inject override forwards to a matching injectX helper,
 * which reads the needed providers and passes each value to a static MembersInjector method that
 * assigns the field. The provider fields are the only state shared across inject calls.
 */
package cool.dalrora.bp.digger;

import cool.dingstock.appbase.net.api.bp.BpApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dalrora.bp.helper.BpTimeCalibrationHelper;
import cool.dalrora.bp.helper.NetApiMembersInjector;
import cool.dingstock.bp.ui.bpRoute.BPRouteVM;
import cool.dalrora.bp.ui.bpRoute.BPRouteVMMembersInjector;
import cool.dingstock.bp.ui.bpRoute.BpRouteActivity;
import cool.dalrora.bp.ui.bpRoute.BpRouteActivityMembersInjector;
import cool.dingstock.bp.ui.buyStrategy.BuyStrategyVm;
import cool.dalrora.bp.ui.buyStrategy.BuyStrategyVmMembersInjector;
import cool.dingstock.bp.ui.clock.index.TimeClockVm;
import cool.dalrora.bp.ui.clock.index.TimeClockVmMembersInjector;
import cool.dingstock.bp.ui.clue.ClueViewModel;
import cool.dalrora.bp.ui.clue.ClueViewModelMembersInjector;
import cool.dingstock.bp.ui.dialog.BuyStrategyDialogVm;
import cool.dalrora.bp.ui.dialog.BuyStrategyDialogVmMembersInjector;
import cool.dingstock.bp.ui.good.GoodInfoViewModel;
import cool.dalrora.bp.ui.good.GoodInfoViewModelMembersInjector;
import cool.dingstock.bp.ui.goodLink.GoodsLinkViewModel;
import cool.dingstock.bp.ui.index.LibIndexViewModel;
import cool.dalrora.bp.ui.index.LibIndexViewModelMembersInjector;
import cool.dingstock.bp.ui.remind.list.RemindListViewModel;
import cool.dalrora.bp.ui.remind.list.RemindListViewModelMembersInjector;
import cool.dingstock.bp.ui.reward.MineRewardVM;
import cool.dalrora.bp.ui.reward.MineRewardVmMembersInjector;
import cool.dingstock.bp.ui.sign.SignGoodsViewModel;
import cool.dalrora.bp.ui.sign.SignGoodsViewModelMembersInjector;
import cool.dingstock.bp.ui.sign.fragment.SignGoodsFragmentViewModel;
import cool.dalrora.bp.ui.sign.fragment.SignGoodsFragmentViewModelMembersInjector;
import cool.dingstock.bp.ui.theme.MoutaiAreaViewModel;
import cool.dingstock.bp.ui.theme.MoutaiAreaViewModelMembersInjector;
import cool.dingstock.bp.ui.theme.MoutaiListViewModel;
import cool.dingstock.bp.ui.theme.MoutaiListViewModelMembersInjector;
import cool.dingstock.bp.ui.theme.ThemeAreaViewModel;
import cool.dingstock.bp.ui.theme.ThemeAreaViewModelMembersInjector;
import cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexVm;
import cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexVmMembersInjector;
import cool.dingstock.bp.ui.withdrawal.record.WithDrawVM;
import cool.dingstock.bp.ui.withdrawal.record.WithDrawVmMembersInjector;

import api.BpApiFactory;
import api.CommonApiFactory;
import api.HomeApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The suppressions cover the raw and unchecked provider types used below.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBpComponent {
  // Returns a fresh Builder, so a caller can supply its own NetworkModule before build(); builders
  // share no state.
  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build() with no module set, so build() falls back to a new default
  // NetworkModule.
  public static BpComponent create() {
    return new Builder().build();
  }

  // Collects the one module the component needs; build() works even if it was never set.
  public static final class Builder {
    /**
     * Stays null until networkModule(...) is called; build() replaces null with a default
     * instance.
     */
    public NetworkModule networkModule;

    public Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      // The argument goes through Preconditions.checkNotNull before it is stored, and the builder is returned
      // so calls can chain.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public BpComponent build() {
      // A missing module is not an error here: a default NetworkModule is created, so create() and
      // an empty builder behave the same.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Each build() call makes a new BpComponentImpl that calls initialize and so creates its own
      // set of providers.
      return new BpComponentImpl(networkModule);
    }
  }

  // Holds the providers and implements every inject overload of BpComponent; the constructor is
  // the only place the providers are set.
  public static final class BpComponentImpl implements BpComponent {
    public final BpComponentImpl self = this;

    /**
     * Made from the module; the three API providers below take it as an input, so it must be
     * assigned before them.
     */
    public Provider<Retrofit> retrofitProvider;

    /**
     * HomeApi source, read only by the helpers that inject three APIs.
     */
    public Provider<HomeApi> homeApiProvider;

    /**
     * CommonApi source, used by the three-API helpers and by the BpTimeCalibrationHelper.ApiHolder
     * helper.
     */
    public Provider<CommonApi> commonApiProvider;

    /**
     * BpApi source, read by every inject helper except the one for
     * BpTimeCalibrationHelper.ApiHolder.
     */
    public Provider<BpApi> bpApiProvider;

    /**
     * Calls initialize before returning, so no inject method can see an unset provider.
     */
    public BpComponentImpl(NetworkModule networkModuleParam) {
      initialize(networkModuleParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NetworkModule networkModuleParam) {
      // Must run first: the next three factories receive retrofitProvider as an argument, and
      // calling them before this line would hand them null.
      this.retrofitProvider = RetrofitFactory.create(networkModuleParam);
      // Each API factory takes both the module and the Retrofit provider, and its result is
      // wrapped with DoubleCheck.c; retrofitProvider itself is stored without that wrapping.
      this.homeApiProvider = DoubleCheck.provider(HomeApiFactory.create(networkModuleParam, retrofitProvider));
      this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(networkModuleParam, retrofitProvider));
      this.bpApiProvider = DoubleCheck.provider(BpApiFactory.create(networkModuleParam, retrofitProvider));
    }

    /**
     * Every inject override just forwards to its injectX helper; the helper returns the instance,
     * but the returned value is dropped here.
     */
    @Override
    public void inject(BuyStrategyVm target) {
      injectBuyStrategyVm(target);
    }

    @Override
    public void inject(BpTimeCalibrationHelper.ApiHolder target) {
      injectBpTimeCalibrationHelperMembers(target);
    }

    @Override
    public void inject(LibIndexViewModel target) {
      injectLibIndexViewModel(target);
    }

    @Override
    public void inject(GoodsLinkViewModel target) {
      
    }

    @Override
    public void inject(RemindListViewModel target) {
      injectRemindListViewModel(target);
    }

    @Override
    public void inject(MoutaiListViewModel target) {
      injectMoutaiListViewModel(target);
    }

    @Override
    public void inject(WithDrawVM target) {
      injectWithDrawVM(target);
    }

    @Override
    public void inject(SignGoodsFragmentViewModel target) {
      injectSignGoodsFragmentViewModel(target);
    }

    @Override
    public void inject(ThemeAreaViewModel target) {
      injectThemeAreaViewModel(target);
    }

    @Override
    public void inject(SignGoodsViewModel target) {
      injectSignGoodsViewModel(target);
    }

    @Override
    public void inject(WithdrawalIndexVm target) {
      injectWithdrawalIndexVm(target);
    }

    @Override
    public void inject(BpRouteActivity target) {
      injectBpRouteActivity(target);
    }

    @Override
    public void inject(BPRouteVM target) {
      injectBPRouteVM(target);
    }

    @Override
    public void inject(BuyStrategyDialogVm target) {
      injectBuyStrategyDialogVm(target);
    }

    @Override
    public void inject(ClueViewModel target) {
      injectClueViewModel(target);
    }

    @Override
    public void inject(TimeClockVm target) {
      injectTimeClockVm(target);
    }

    @Override
    public void inject(GoodInfoViewModel target) {
      injectGoodInfoViewModel(target);
    }

    @Override
    public void inject(MoutaiAreaViewModel target) {
      injectMoutaiAreaViewModel(target);
    }

    @Override
    public void inject(MineRewardVM target) {
      injectMineRewardVM(target);
    }

    /**
     * Reads bpApiProvider at the moment of injection and assigns the value through the activity's
     * MembersInjector; injecting the same activity again assigns the provider's value again.
     */
    public final BpRouteActivity injectBpRouteActivity(BpRouteActivity instance) {
      BpRouteActivityMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final BpTimeCalibrationHelper.ApiHolder injectBpTimeCalibrationHelperMembers(
        BpTimeCalibrationHelper.ApiHolder instance) {
      // This holder receives a CommonApi rather than a BpApi, through
      // NetApiMembersInjector.injectApi.
      NetApiMembersInjector.injectApi(instance, commonApiProvider.get());
      return instance;
    }

    /**
     * Single-field pattern: one get() on bpApiProvider, then one static assignment.
     */
    public final BPRouteVM injectBPRouteVM(BPRouteVM instance) {
      BPRouteVMMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final BuyStrategyDialogVm injectBuyStrategyDialogVm(BuyStrategyDialogVm instance) {
      BuyStrategyDialogVmMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final BuyStrategyVm injectBuyStrategyVm(BuyStrategyVm instance) {
      BuyStrategyVmMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final ClueViewModel injectClueViewModel(ClueViewModel instance) {
      ClueViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final GoodInfoViewModel injectGoodInfoViewModel(GoodInfoViewModel instance) {
      GoodInfoViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    /**
     * Three providers are read in a fixed order: home, then common, then BP. Each value is written
     * by its own static call, so if an earlier get() throws, the later fields stay unset.
     */
    public final LibIndexViewModel injectLibIndexViewModel(LibIndexViewModel instance) {
      LibIndexViewModelMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      LibIndexViewModelMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      LibIndexViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    /**
     * Same three-API order as LibIndexViewModel, with the writes done by
     * MineRewardVmMembersInjector.
     */
    public final MineRewardVM injectMineRewardVM(MineRewardVM instance) {
      MineRewardVmMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      MineRewardVmMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      MineRewardVmMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final MoutaiAreaViewModel injectMoutaiAreaViewModel(MoutaiAreaViewModel instance) {
      MoutaiAreaViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final MoutaiListViewModel injectMoutaiListViewModel(MoutaiListViewModel instance) {
      MoutaiListViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final RemindListViewModel injectRemindListViewModel(RemindListViewModel instance) {
      // Same home, common, BP sequence; RemindListViewModel ends up holding all three APIs.
      RemindListViewModelMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      RemindListViewModelMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      RemindListViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final SignGoodsFragmentViewModel injectSignGoodsFragmentViewModel(
        SignGoodsFragmentViewModel instance) {
      // The fragment view model needs only BpApi, unlike the three-API targets.
      SignGoodsFragmentViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final SignGoodsViewModel injectSignGoodsViewModel(SignGoodsViewModel instance) {
      SignGoodsViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final ThemeAreaViewModel injectThemeAreaViewModel(ThemeAreaViewModel instance) {
      ThemeAreaViewModelMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final TimeClockVm injectTimeClockVm(TimeClockVm instance) {
      // TimeClockVm receives only BpApi.
      TimeClockVmMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final WithDrawVM injectWithDrawVM(WithDrawVM instance) {
      // Three-API pattern again; the same three providers serve every target that reads them.
      WithDrawVmMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      WithDrawVmMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      WithDrawVmMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }

    public final WithdrawalIndexVm injectWithdrawalIndexVm(WithdrawalIndexVm instance) {
      // Same order as the other three-API helpers, so a failure in homeApiProvider.get() stops
      // before the CommonApi and BpApi writes.
      WithdrawalIndexVmMembersInjector.injectHomeApi(instance, homeApiProvider.get());
      WithdrawalIndexVmMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      WithdrawalIndexVmMembersInjector.injectBpApi(instance, bpApiProvider.get());
      return instance;
    }
  }
}
