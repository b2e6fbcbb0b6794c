/*
 * Dagger factory for MineApi: get() resolves retrofitProvider at call time and hands the Retrofit
 * to provideMineApi.
 */
package cool.dingstock.appbase.net.api.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MineApiFactory implements Factory<MineApi> {
    public final Provider<Retrofit> retrofitProvider;

    public MineApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MineApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new MineApiFactory(retrofitProvider);
    }

    /**
     * Returns a new MineApi per call with no caching, so repeated get() calls give distinct
     * objects.
     */
    public static MineApi provideMineApi(Retrofit retrofit) {
        return new MineApi(retrofit);
    }

    @Override
    public MineApi get() {
        return provideMineApi(retrofitProvider.get());
    }
}
