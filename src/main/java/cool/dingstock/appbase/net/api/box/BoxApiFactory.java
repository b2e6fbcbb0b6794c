/*
 * Dagger factory that supplies BoxApi objects built on a Retrofit instance. get() asks
 * retrofitProvider for the current Retrofit and passes it to provideBoxApi.
 */
package cool.dingstock.appbase.net.api.box;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoxApiFactory implements Factory<BoxApi> {
    public final Provider<Retrofit> retrofitProvider;

    public BoxApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static BoxApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new BoxApiFactory(retrofitProvider);
    }

    /**
     * Constructs a fresh BoxApi on every call; this class keeps no cached instance, so any sharing
     * is up to the caller.
     */
    public static BoxApi provideBoxApi(Retrofit retrofit) {
        return new BoxApi(retrofit);
    }

    @Override
    public BoxApi get() {
        return provideBoxApi(retrofitProvider.get());
    }
}
