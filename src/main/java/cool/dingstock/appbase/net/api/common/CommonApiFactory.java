/*
 * Dagger factory that supplies CommonApi objects; get() reads the Retrofit from retrofitProvider
 * at call time, not at construction, and hands it to provideCommonApi.
 */
package cool.dingstock.appbase.net.api.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonApiFactory implements Factory<CommonApi> {
    public final Provider<Retrofit> retrofitProvider;

    public CommonApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static CommonApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new CommonApiFactory(retrofitProvider);
    }

    /**
     * Builds a new CommonApi on each call; callers that need one shared instance must keep it
     * themselves.
     */
    public static CommonApi provideCommonApi(Retrofit retrofit) {
        return new CommonApi(retrofit);
    }

    @Override
    public CommonApi get() {
        return provideCommonApi(retrofitProvider.get());
    }
}
