/*
 * Wires network API clients into the box feature's view models through field injection. create()
 * goes through a Builder that supplies a default ApiModule, and the component's constructor builds
 * its providers once in initialize(). The BoxApi, ShopApi and CommonApi providers are wrapped in
 * DoubleCheck, so each API is built on first use and that same instance then goes to every view
 * model injected by the same component. Each public inject method forwards to a private helper
 * that calls the generated MembersInjector for each field the target needs. The caller must
 * construct the view model first and inject it before it reads those fields.
 */
package cool.dingstock.box.dagger;

import cool.dingstock.appbase.net.api.box.BoxApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.shop.ShopApi;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderBoxApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderCommonApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderRetrofitFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderShopApiFactory;
import cool.dingstock.box.ui.activity.bag.MyBagViewModel;
import cool.dalrora.box.ui.activity.bag.MyBagViewModel_MembersInjector;
import cool.dingstock.box.ui.activity.boxDetail.BoxDetailViewModel;
import cool.dalrora.box.ui.activity.boxDetail.BoxDetailViewModel_MembersInjector;
import cool.dingstock.box.ui.activity.cashier.BoxCashierVM;
import cool.dalrora.box.ui.activity.cashier.BoxCashierVM_MembersInjector;
import cool.dingstock.box.ui.activity.index.BoxHomeIndexVM;
import cool.dalrora.box.ui.activity.index.BoxHomeIndexVM_MembersInjector;
import cool.dingstock.box.ui.activity.openBox.OpenBoxViewModel;
import cool.dalrora.box.ui.activity.openBox.OpenBoxViewModel_MembersInjector;
import cool.dingstock.box.ui.activity.record.GoldCoinRecordViewModel;
import cool.dalrora.box.ui.activity.record.GoldCoinRecordViewModel_MembersInjector;
import cool.dingstock.box.ui.activity.record.ReceivingRecordViewModel;
import cool.dalrora.box.ui.activity.record.ReceivingRecordViewModel_MembersInjector;
import cool.dingstock.box.ui.activity.store.buy.goods.BoxBuyGoodsVM;
import cool.dalrora.box.ui.activity.store.buy.goods.BoxBuyGoodsVM_MembersInjector;
import cool.dingstock.box.ui.activity.store.category.BoxCategoryViewModel;
import cool.dalrora.box.ui.activity.store.category.BoxCategoryViewModel_MembersInjector;
import cool.dingstock.box.ui.activity.store.cloth.BoxClothViewModel;
import cool.dalrora.box.ui.activity.store.cloth.BoxClothViewModel_MembersInjector;
import cool.dingstock.box.ui.activity.store.goods.details.BoxGoodsDetailsVM;
import cool.dalrora.box.ui.activity.store.goods.details.BoxGoodsDetailsVM_MembersInjector;
import cool.dingstock.box.ui.activity.store.search.history.BoxSearchVM;
import cool.dalrora.box.ui.activity.store.search.history.BoxSearchVM_MembersInjector;
import cool.dingstock.box.ui.activity.store.search.result.BoxSearchResultVM;
import cool.dalrora.box.ui.activity.store.search.result.BoxSearchResultVM_MembersInjector;
import cool.dalrora.box.ui.dialog.BoxSelectCouponDialogViewModel;
import cool.dalrora.box.ui.dialog.BoxSelectCouponDialogViewModel_MembersInjector;
import cool.dingstock.box.ui.fragment.home.BoxHomeVM;
import cool.dalrora.box.ui.fragment.home.BoxHomeVM_MembersInjector;
import cool.dingstock.box.ui.fragment.index.BoxIndexViewModel;
import cool.dalrora.box.ui.fragment.index.BoxIndexViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Serves only as a static entry point: it holds no state, and create() is the only public way
 * shown to obtain a BoxComponent, since the Builder's constructor is private.
 */
@DaggerGenerated
public final class DaggerBoxComponent {

  /**
   * Each call returns a fresh component with its own providers, so API instances are shared only
   * among view models injected by the same component object; keep one component if they should
   * share clients.
   */
  public static BoxComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * Stays null unless set inside this class; build() substitutes a default ApiModule in that
     * case.
     */
    private ApiModule apiModule;

    private Builder() {
    }

    public BoxComponent build() {
      // Nothing in the shown Builder assigns apiModule, so build() creates a new ApiModule for
      // every component.
      if (apiModule == null) {
          this.apiModule = new ApiModule();
      }
      return new BoxComponentImpl(apiModule);
    }
  }

  /**
   * Holds the providers that the inject methods read; they are assigned once during construction
   * and not changed afterwards.
   */
  private static final class BoxComponentImpl implements BoxComponent {
    /**
     * Not wrapped in DoubleCheck, so it caches nothing itself; each API provider asks it for a
     * Retrofit when that API is first built.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * Memoized: the first get() builds the BoxApi and later calls return that same instance. Most
     * of the helpers below read this provider.
     */
    private Provider<BoxApi> boxApiProvider;
    private Provider<ShopApi> shopApiProvider;
    private Provider<CommonApi> commonApiProvider;
    private final BoxComponentImpl boxComponentImpl = this;

    private BoxComponentImpl(ApiModule apiModule) {
      initialize(apiModule);
    }

    /**
     * Order matters: retrofitProvider must be assigned before the three API factories are created,
     * because each factory captures the provider reference passed to it; swapping the lines would
     * hand them null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule apiModule) {
      this.retrofitProvider = ApiModule_ProviderRetrofitFactory.create(apiModule);
      // DoubleCheck makes creation lazy and thread-safe, so the first view model that needs BoxApi
      // pays the construction cost and any later one reuses the result.
      this.boxApiProvider = DoubleCheck.provider(ApiModule_ProviderBoxApiFactory.create(apiModule, retrofitProvider));
      this.shopApiProvider = DoubleCheck.provider(ApiModule_ProviderShopApiFactory.create(apiModule, retrofitProvider));
      this.commonApiProvider = DoubleCheck.provider(ApiModule_ProviderCommonApiFactory.create(apiModule, retrofitProvider));
    }

    /**
     * Each public inject method only delegates to a private helper; the instance the helper
     * returns is discarded here.
     */
    @Override
    public void injectBoxSearchResultVM(BoxSearchResultVM boxSearchResultVM) {
      injectBoxSearchResultVM2(boxSearchResultVM);
    }

    @Override
    public void injectBoxSearchVM(BoxSearchVM boxSearchVM) {
      injectBoxSearchVM2(boxSearchVM);
    }

    @Override
    public void injectBoxSelectCouponDialogViewModel(BoxSelectCouponDialogViewModel boxSelectCouponDialogViewModel) {
      injectBoxSelectCouponDialogViewModel2(boxSelectCouponDialogViewModel);
    }

    @Override
    public void injectGoldCoinRecordViewModel(GoldCoinRecordViewModel coinRecordViewModel) {
      injectGoldCoinRecordViewModel2(coinRecordViewModel);
    }

    @Override
    public void injectMyBagViewModel(MyBagViewModel myBagViewModel) {
      injectMyBagViewModel2(myBagViewModel);
    }

    /**
     * Same delegation as the others, though the helper carries a different name.
     */
    @Override
    public void injectOpenBoxViewModel(OpenBoxViewModel openBoxViewModel) {
      membersInjectOpenBoxViewModel(openBoxViewModel);
    }

    @Override
    public void injectReceivingRecordViewModel(ReceivingRecordViewModel recordViewModel) {
      injectReceivingRecordViewModel2(recordViewModel);
    }

    @Override
    public void injectBoxHomeVM(BoxHomeVM boxHomeVM) {
      injectBoxHomeVM2(boxHomeVM);
    }

    @Override
    public void injectBoxIndexViewModel(BoxIndexViewModel boxIndexViewModel) {
      injectBoxIndexViewModel2(boxIndexViewModel);
    }

    @Override
    public void injectBoxBuyGoodsVM(BoxBuyGoodsVM boxBuyGoodsVM) {
      injectBoxBuyGoodsVM2(boxBuyGoodsVM);
    }

    @Override
    public void injectBoxClothViewModel(BoxClothViewModel boxClothViewModel) {
      injectBoxClothViewModel2(boxClothViewModel);
    }

    @Override
    public void injectBoxDetailViewModel(BoxDetailViewModel boxDetailViewModel) {
      injectBoxDetailViewModel2(boxDetailViewModel);
    }

    @Override
    public void injectBoxCategoryViewModel(BoxCategoryViewModel boxCategoryViewModel) {
      injectBoxCategoryViewModel2(boxCategoryViewModel);
    }

    @Override
    public void injectBoxGoodsDetailsVM(BoxGoodsDetailsVM boxGoodsDetailsVM) {
      injectBoxGoodsDetailsVM2(boxGoodsDetailsVM);
    }

    @Override
    public void injectBoxCashierVM(BoxCashierVM boxCashierVM) {
      injectBoxCashierVM2(boxCashierVM);
    }

    @Override
    public void injectBoxHomeIndexVM(BoxHomeIndexVM boxHomeIndexVM) {
      injectBoxHomeIndexVM2(boxHomeIndexVM);
    }

    /**
     * Calling get() here is what first triggers BoxApi construction if no earlier injection needed
     * it.
     */
    private BoxSearchResultVM injectBoxSearchResultVM2(BoxSearchResultVM instance) {
      BoxSearchResultVM_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private BoxSearchVM injectBoxSearchVM2(BoxSearchVM instance) {
      BoxSearchVM_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private BoxSelectCouponDialogViewModel injectBoxSelectCouponDialogViewModel2(BoxSelectCouponDialogViewModel instance) {
      BoxSelectCouponDialogViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private GoldCoinRecordViewModel injectGoldCoinRecordViewModel2(GoldCoinRecordViewModel instance) {
      GoldCoinRecordViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private MyBagViewModel injectMyBagViewModel2(MyBagViewModel instance) {
      MyBagViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private OpenBoxViewModel membersInjectOpenBoxViewModel(OpenBoxViewModel instance) {
      OpenBoxViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private ReceivingRecordViewModel injectReceivingRecordViewModel2(ReceivingRecordViewModel instance) {
      ReceivingRecordViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    /**
     * BoxHomeVM receives only ShopApi, so injecting it alone creates no BoxApi or CommonApi.
     */
    private BoxHomeVM injectBoxHomeVM2(BoxHomeVM instance) {
      BoxHomeVM_MembersInjector.injectShopApi(instance, shopApiProvider.get());
      return instance;
    }

    /**
     * Two fields are set one after the other; if building the second API throws, the view model is
     * left with only the first one set.
     */
    private BoxIndexViewModel injectBoxIndexViewModel2(BoxIndexViewModel instance) {
      BoxIndexViewModel_MembersInjector.injectShopApi(instance, shopApiProvider.get());
      BoxIndexViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private BoxBuyGoodsVM injectBoxBuyGoodsVM2(BoxBuyGoodsVM instance) {
      BoxBuyGoodsVM_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private BoxClothViewModel injectBoxClothViewModel2(BoxClothViewModel instance) {
      BoxClothViewModel_MembersInjector.injectShopApi(instance, shopApiProvider.get());
      BoxClothViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    /**
     * Unlike most helpers, this one adds CommonApi alongside BoxApi.
     */
    private BoxDetailViewModel injectBoxDetailViewModel2(BoxDetailViewModel instance) {
      BoxDetailViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      BoxDetailViewModel_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    private BoxCategoryViewModel injectBoxCategoryViewModel2(BoxCategoryViewModel instance) {
      BoxCategoryViewModel_MembersInjector.injectShopApi(instance, shopApiProvider.get());
      BoxCategoryViewModel_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private BoxGoodsDetailsVM injectBoxGoodsDetailsVM2(BoxGoodsDetailsVM instance) {
      BoxGoodsDetailsVM_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    private BoxCashierVM injectBoxCashierVM2(BoxCashierVM instance) {
      BoxCashierVM_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }

    /**
     * Injects CommonApi before BoxApi; both are shared instances, so the order only decides which
     * API is built first on a component that has not built either yet.
     */
    private BoxHomeIndexVM injectBoxHomeIndexVM2(BoxHomeIndexVM instance) {
      BoxHomeIndexVM_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
      BoxHomeIndexVM_MembersInjector.injectBoxApi(instance, boxApiProvider.get());
      return instance;
    }
  }
}
