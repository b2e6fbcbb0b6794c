/*
 * Dagger factory for FindApi: create wraps a Retrofit provider, and each get() resolves that
 * provider and passes the Retrofit to provideFindApi.
 */
package cool.dingstock.appbase.net.api.find;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindApiFactory implements Factory<FindApi> {
    public final Provider<Retrofit> retrofitProvider;

    public FindApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static FindApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new FindApiFactory(retrofitProvider);
    }

    /**
     * Being static, it can build a FindApi from a Retrofit without any factory object; every call
     * returns a new one.
     */
    public static FindApi provideFindApi(Retrofit retrofit) {
        return new FindApi(retrofit);
    }

    @Override
    public FindApi get() {
        return provideFindApi(retrofitProvider.get());
    }
}
