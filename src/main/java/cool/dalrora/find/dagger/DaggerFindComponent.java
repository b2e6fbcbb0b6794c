/*
 * Builds the object graph that hands network API clients to the find module's view models. The
 * Builder takes or creates a NetworkModule and passes it to FindComponentImpl, whose constructor
 * sets up two providers before any injection happens. Each public inject method forwards to a
 * private helper that writes freshly built FindApi or CircleApi objects into the view model, plus
 * the shared CommonApi where needed. All clients are built from the Retrofit that the
 * NetworkModule supplies.
 */
package cool.dalrora.find.dagger;

import cool.dingstock.find.dagger.FindComponent;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.find.FindApi;
import cool.dingstock.find.ui.dialog.choose.ChooseTopicViewModel;
import cool.dalrora.find.ui.dialog.choose.ChooseTopicViewModel_MembersInjector;
import cool.dingstock.find.ui.dialog.filter.TalkTradingFilterVM;
import cool.dalrora.find.ui.dialog.filter.TalkTradingFilterViewModelMembersInjector;
import cool.dingstock.find.ui.party.PartyDetailsVM;
import cool.dalrora.find.ui.party.PartyDetailsViewModelMembersInjector;
import cool.dingstock.find.ui.talk.all.FindAllTalkViewModel;
import cool.dalrora.find.ui.talk.all.FindAllTalkViewModelMembersInjector;
import cool.dingstock.find.ui.talk.detail.FindTalkDetailViewModel;
import cool.dalrora.find.ui.talk.detail.FindTalkDetailViewModelMembersInjector;
import cool.dingstock.find.ui.talk.hotRank.HotRankDetailViewModel;
import cool.dalrora.find.ui.talk.hotRank.HotRankDetailViewModelMembersInjector;
import cool.dingstock.find.ui.talk.publish.city.SelectCityViewModel;
import cool.dalrora.find.ui.talk.publish.city.SelectCityViewModelMembersInjector;
import cool.dingstock.find.ui.talk.publish.dynamic.CircleDynamicEditViewModel;
import cool.dalrora.find.ui.talk.publish.dynamic.CircleDynamicEditViewModelMembersInjector;
import cool.dingstock.find.ui.talk.publish.dynamic.PostEditViewModel;
import cool.dalrora.find.ui.talk.publish.dynamic.PostEditViewModelMembersInjector;
import cool.dingstock.find.ui.talk.publish.dynamic.TransactionEditViewModel;
import cool.dalrora.find.ui.talk.publish.dynamic.TransactionEditViewModelMembersInjector;
import cool.dingstock.find.ui.talk.publish.goods.SelectGoodsViewModel;
import cool.dalrora.find.ui.talk.publish.goods.SelectGoodsViewModelMembersInjector;
import cool.dingstock.find.ui.talk.publish.location.LocationViewModel;
import cool.dalrora.find.ui.talk.publish.location.LocationViewModelMembersInjector;

import api.CommonApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerFindComponent {
    // Not instantiable; callers go through create or builder.
    private DaggerFindComponent() {
    }

    // Shortcut for a component with a default NetworkModule, since build creates one when none was
    // set.
    public static FindComponent create() {
        return builder().build();
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class FindComponentImpl implements FindComponent {
        /**
         * Kept so the per-call factories provideApiClient and provideFindApi can reach Retrofit
         * after construction.
         */
        private final NetworkModule networkModule;

        private final FindComponentImpl self = this;

        /**
         * Only used to feed the CommonApi factory; it is not memoized here, so what each get
         * returns depends on RetrofitFactory.
         */
        private Provider<Retrofit> provideRetrofitProvider;

        /**
         * Wrapped in DoubleCheck, so the first get builds the CommonApi and every later get on
         * this component returns that same object, even across threads.
         */
        private Provider<CommonApi> provideCommonApiProvider;

        /**
         * The module is stored for the later factory methods, and initialize wires the providers
         * once, so every inject call finds them ready.
         */
        private FindComponentImpl(NetworkModule networkModuleParam) {
            this.networkModule = networkModuleParam;
            initialize(networkModuleParam);

        }

        /**
         * The CommonApi factory takes the Retrofit provider, so provideRetrofitProvider has to be
         * assigned first; swapping these two lines would pass null.
         */
        private void initialize(final NetworkModule networkModuleParam) {
            this.provideRetrofitProvider = RetrofitFactory.create(networkModuleParam);
            this.provideCommonApiProvider = DoubleCheck.provider(CommonApiFactory
                    .create(networkModuleParam, provideRetrofitProvider));
        }


        /**
         * Each public inject method returns nothing and only delegates to the matching private
         * helper.
         */
        @Override
        public void injectAllTalk(FindAllTalkViewModel FindAllTalkViewModelInstance) {
            injectFindAllTalkViewModel(FindAllTalkViewModelInstance);

        }

        /**
         * Builds a new CircleApi on every call instead of caching it, so two view models never
         * receive the same CircleApi from this component.
         */
        private CircleApi provideApiClient() {
            return new CircleApi(RetrofitFactory.provideRetrofit(networkModule));
        }

        /**
         * Same pattern as provideApiClient: each injection gets its own FindApi, unlike CommonApi,
         * which is cached.
         */
        private FindApi provideFindApi() {
            return new FindApi(RetrofitFactory.provideRetrofit(networkModule));
        }

        /**
         * Returns the instance it was given so calls can be chained; the public inject method
         * ignores the return value.
         */
        private FindAllTalkViewModel injectFindAllTalkViewModel(
                FindAllTalkViewModel instance) {
            FindAllTalkViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }

        @Override
        public void injectTransactionEdit(TransactionEditViewModel TransactionEditViewModel) {
            injectTransactionEditViewModel(TransactionEditViewModel);
        }

        /**
         * Needs all three clients: a new CircleApi, a new FindApi and the component-wide
         * CommonApi, set in that order.
         */
        private TransactionEditViewModel injectTransactionEditViewModel(
                TransactionEditViewModel instance) {
            TransactionEditViewModelMembersInjector.injectCircleApi(instance, provideApiClient());
            TransactionEditViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            TransactionEditViewModelMembersInjector.injectCommonApi(instance,
                    provideCommonApiProvider.get());
            return instance;
        }

        @Override
        public void injectCircleDynamicEdit(CircleDynamicEditViewModel CircleDynamicEditViewModel) {
            injectCircleDynamicEditViewModel(CircleDynamicEditViewModel);
        }

        /**
         * Takes no FindApi; only CircleApi and the shared CommonApi are set.
         */
        private CircleDynamicEditViewModel injectCircleDynamicEditViewModel(
                CircleDynamicEditViewModel instance) {
            CircleDynamicEditViewModelMembersInjector
                    .injectCircleApi(instance, provideApiClient());
            CircleDynamicEditViewModelMembersInjector
                    .injectCommonApi(instance, provideCommonApiProvider.get());
            return instance;
        }

        @Override
        public void injectPostEdit(PostEditViewModel PostEditViewModel) {
            injectPostEditViewModel(PostEditViewModel);
        }

        /**
         * This helper and the single-client helpers after it set only findApi, each time with a
         * freshly built FindApi.
         */
        private PostEditViewModel injectPostEditViewModel(
                PostEditViewModel instance) {
            PostEditViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }

        @Override
        public void injectSelectCity(SelectCityViewModel SelectCityVM) {
            injectSelectCityViewModel(SelectCityVM);
        }

        private SelectCityViewModel injectSelectCityViewModel(
                SelectCityViewModel instance) {
            SelectCityViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }


        @Override
        public void injectTalkTradingFilter(TalkTradingFilterVM TalkTradingFilterVM) {
            injectTalkTradingFilterVM(TalkTradingFilterVM);
        }

        private TalkTradingFilterVM injectTalkTradingFilterVM(
                TalkTradingFilterVM instance) {
            TalkTradingFilterViewModelMembersInjector
                    .injectFindApi(instance, provideFindApi());
            return instance;
        }


        @Override
        public void injectTalkDetail(FindTalkDetailViewModel FindTalkDetailViewModel) {
            injectFindTalkDetailViewModel(FindTalkDetailViewModel);
        }

        private FindTalkDetailViewModel injectFindTalkDetailViewModel(
                FindTalkDetailViewModel instance) {
            FindTalkDetailViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }

        @Override
        public void injectChooseTopic(ChooseTopicViewModel ChooseTopicViewModel) {
            injectChooseTopicViewModel(ChooseTopicViewModel);
        }

        private ChooseTopicViewModel injectChooseTopicViewModel(
                ChooseTopicViewModel instance) {
            ChooseTopicViewModel_MembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }

        @Override
        public void injectLocation(LocationViewModel LocationViewModel) {
            injectLocationViewModel(LocationViewModel);
        }

        private LocationViewModel injectLocationViewModel(
                LocationViewModel instance) {
            LocationViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }

        @Override
        public void injectSelectGoods(SelectGoodsViewModel SelectGoodsViewModel) {
            injectSelectGoodsViewModel(SelectGoodsViewModel);
        }

        private SelectGoodsViewModel injectSelectGoodsViewModel(
                SelectGoodsViewModel instance) {
            SelectGoodsViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }

        @Override
        public void injectHotRankDetail(HotRankDetailViewModel HotRankDetailViewModel) {
            injectHotRankDetailViewModel(HotRankDetailViewModel);
        }

        private HotRankDetailViewModel injectHotRankDetailViewModel(
                HotRankDetailViewModel instance) {
            HotRankDetailViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }

        @Override
        public void injectPartyDetails(PartyDetailsVM PartyDetailsVM) {
            injectPartyDetailsVM(PartyDetailsVM);
        }

        /**
         * As with the other FindApi-only helpers, calling it twice on one instance replaces the
         * field with a second new FindApi.
         */
        private PartyDetailsVM injectPartyDetailsVM(
                PartyDetailsVM instance) {
            PartyDetailsViewModelMembersInjector.injectFindApi(instance, provideFindApi());
            return instance;
        }
    }

    // Holds the optional NetworkModule until build; each build call makes a separate component
    // with its own cached CommonApi.
    public static final class Builder {
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Rejects null with an exception from Preconditions.checkNotNull instead of falling back
         * to a default, and returns this for chaining.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public FindComponent build() {
            // A default NetworkModule is made only when none was supplied, and it is stored, so a
            // second build on this Builder reuses it.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new FindComponentImpl(networkModule);
        }
    }
}
