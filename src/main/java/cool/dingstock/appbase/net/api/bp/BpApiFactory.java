/*
 * Dagger factory that supplies BpApi objects: get() pulls a Retrofit from retrofitProvider at call
 * time and passes it to provideBpApi.
 */
package cool.dingstock.appbase.net.api.bp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BpApiFactory implements Factory<BpApi> {
    public final Provider<Retrofit> retrofitProvider;

    public BpApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static BpApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new BpApiFactory(retrofitProvider);
    }

    /**
     * Returns a new BpApi per call with nothing cached here, so each get() yields a separate
     * object over whatever Retrofit the provider gives.
     */
    public static BpApi provideBpApi(Retrofit retrofit) {
        return new BpApi(retrofit);
    }

    @Override
    public BpApi get() {
        return provideBpApi(retrofitProvider.get());
    }
}
