/*
 * Wires the purchase feature's view models to their dependencies. A Builder collects an optional
 * NetworkModule, and build creates a PurchaseComponentImpl that sets up a Retrofit provider and a
 * PurchaseRepository provider from that module. Each inject method takes a repository from the
 * repository provider and writes it into the given view model through that view model's injector.
 * The publish view model also receives a FindApi built on a Retrofit from the same module. The
 * providers are made once in the constructor, so every injection from one component goes through
 * the same provider objects.
 */
package com.dalrora.feature.purchase.di;

import com.dalrora.feature.purchase.ui.detail.PurchaseDetailViewModel;
import com.dalrora.feature.purchase.ui.detail.PurchaseDetailViewModelInjector;
import com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailTypeViewModel;
import com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailTypeViewModelInjector;
import com.dalrora.feature.purchase.ui.index.PurchaseIndexViewModel;
import com.dalrora.feature.purchase.ui.index.PurchaseIndexViewModelInjector;
import com.dalrora.feature.purchase.ui.publish.PurchasePublishViewModel;
import com.dalrora.feature.purchase.ui.publish.PurchasePublishViewModelInjector;
import com.dalrora.feature.purchase.ui.search.PurchaseSearchViewModel;
import com.dalrora.feature.purchase.ui.search.PurchaseSearchViewModelInjector;
import com.dalrora.feature.purchase.ui.search.result.PurchaseSearchResultViewModel;
import com.dalrora.feature.purchase.ui.search.result.PurchaseSearchResultViewModelInjector;

import cool.dingstock.appbase.net.api.find.FindApi;
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import api.NetworkModule;
import api.PurchaseRepositoryFactory;
import api.RetrofitFactory;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerPurchaseComponent {

    public static DaggerPurchaseComponent.Builder builder() {
        return new DaggerPurchaseComponent.Builder();
    }

    /**
     * Equivalent to builder().build() with no module set, so a fresh default NetworkModule backs
     * the component.
     */
    public static PurchaseComponent create() {
        return new DaggerPurchaseComponent.Builder().build();
    }

    public static final class Builder {

        public Builder() {
        }

        public PurchaseComponent build() {
            // The module is optional; without setNetworkModule a new one is made here. Because it
            // is stored back into the field, a second build on the same Builder reuses the module
            // made by the first.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new PurchaseComponentImpl(this.networkModule);
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public NetworkModule networkModule;
    }

    public static final class PurchaseComponentImpl implements PurchaseComponent {

        /**
         * Kept so that provideFindApi can ask the same module for a Retrofit on each call.
         */
        public final NetworkModule networkModule;

        public final PurchaseComponentImpl purchaseComponentImpl = this;

        public Provider<Retrofit> retrofitProvider;

        public Provider<PurchaseRepository> purchaseRepositoryProvider;

        public PurchaseComponentImpl(NetworkModule networkModule) {
            this.networkModule = networkModule;
            // Must run before any inject method is used, since both provider fields stay null
            // until it assigns them.
            initialize(networkModule);
        }

        public final FindApi provideFindApi() {
        	// Builds a new FindApi on every call, taking Retrofit straight from the module rather
        	// than through retrofitProvider. injectPublishViewModel calls this once per injection.
        	return new FindApi(RetrofitFactory.provideRetrofit(networkModule));
        }

        public final PurchaseDetailTypeViewModel injectDetailTypeViewModel(
            PurchaseDetailTypeViewModel instance) {
            // The repository is fetched from the provider at injection time, once per call, and
            // written into the instance that is passed in.
            PurchaseDetailTypeViewModelInjector
                .injectRepository(instance, purchaseRepositoryProvider.get());
            return instance;
        }

        public final PurchaseDetailViewModel injectDetailViewModel(PurchaseDetailViewModel instance) {
            PurchaseDetailViewModelInjector
                .injectRepository(instance, purchaseRepositoryProvider.get());
            return instance;
        }

        public final PurchaseIndexViewModel injectIndexViewModel(PurchaseIndexViewModel instance) {
            PurchaseIndexViewModelInjector
                .injectRepository(instance, purchaseRepositoryProvider.get());
            return instance;
        }

        public final PurchaseSearchResultViewModel injectSearchResultViewModel(
            PurchaseSearchResultViewModel instance) {
            PurchaseSearchResultViewModelInjector
                .injectRepository(instance, purchaseRepositoryProvider.get());
            return instance;
        }

        public final PurchaseSearchViewModel injectSearchViewModel(PurchaseSearchViewModel instance) {
            PurchaseSearchViewModelInjector
                .injectRepository(instance, purchaseRepositoryProvider.get());
            return instance;
        }

        public final PurchasePublishViewModel injectPublishViewModel(PurchasePublishViewModel instance) {
        	// FindApi is set before the repository; both setters act on the same instance, which
        	// is then returned as is.
        	PurchasePublishViewModelInjector.injectFindApi(instance, provideFindApi());
        	PurchasePublishViewModelInjector.injectRepository(instance, purchaseRepositoryProvider.get());
			return instance;
		}

        public final void initialize(final NetworkModule networkModuleParam) {
            this.retrofitProvider = RetrofitFactory.create(networkModuleParam);
            // The repository provider is built on top of retrofitProvider, so retrofitProvider has
            // to be assigned on the line before.
            this.purchaseRepositoryProvider = DoubleCheck.provider(PurchaseRepositoryFactory.create(networkModuleParam, retrofitProvider));
        }

        @Override
        public void injectIndex(PurchaseIndexViewModel purchaseIndexViewModel) {
            // The returned instance is dropped, because injection changes the passed view model in
            // place.
            injectIndexViewModel(purchaseIndexViewModel);
        }

        @Override
        public void injectSearch(PurchaseSearchViewModel purchaseSearchViewModel) {
            injectSearchViewModel(purchaseSearchViewModel);
        }

        @Override
        public void injectDetail(PurchaseDetailViewModel purchaseDetailViewModel) {
            injectDetailViewModel(purchaseDetailViewModel);
        }

        @Override
        public void injectDetailType(PurchaseDetailTypeViewModel purchaseDetailTypeViewModel) {
            injectDetailTypeViewModel(purchaseDetailTypeViewModel);
        }

        @Override
        public void injectSearchResult(PurchaseSearchResultViewModel purchaseSearchResultViewModel) {
            injectSearchResultViewModel(purchaseSearchResultViewModel);
        }

		@Override
		public void injectPublish(PurchasePublishViewModel viewModel) {
			injectPublishViewModel(viewModel);
		}
    }
}
