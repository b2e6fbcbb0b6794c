/*
 * Dagger members injector that fills the api field of an already created BoxHelper.BoxApiHolder:
 * injectMembers takes a BoxApi from apiProvider and hands it to injectApi.
 */
package cool.dingstock.appbase.net.api.box;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxHelperMembersInjector implements MembersInjector<BoxHelper.BoxApiHolder> {
    public final Provider<BoxApi> apiProvider;

    public BoxHelperMembersInjector(Provider<BoxApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<BoxHelper.BoxApiHolder> create(Provider<BoxApi> apiProvider) {
        return new BoxHelperMembersInjector(apiProvider);
    }

    /**
     * Writes the field directly, so BoxHelper.BoxApiHolder.api must stay non-private and visible from this
     * package, or this line no longer compiles.
     */
    @InjectedFieldSignature("cool.dingstock.appbase.net.api.box.BoxHelper.BoxApiHolder.api")
    public static void injectApi(BoxHelper.BoxApiHolder instance, BoxApi api) {
        instance.api = api;
    }

    @Override
    public void injectMembers(BoxHelper.BoxApiHolder instance) {
        injectApi(instance, apiProvider.get());
    }
}
