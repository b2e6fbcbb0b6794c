/*
 * Dagger members injector for MineHelper: injectMembers asks mineApiProvider for a MineApi on each
 * call and stores it with injectMineApi, so injecting the same MineHelper twice replaces its
 * mineApi.
 */
package cool.dingstock.appbase.net.api.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MineHelperMembersInjector implements MembersInjector<MineHelper> {
    public final Provider<MineApi> mineApiProvider;

    public MineHelperMembersInjector(Provider<MineApi> mineApiProvider) {
        this.mineApiProvider = mineApiProvider;
    }

    public static MembersInjector<MineHelper> create(Provider<MineApi> mineApiProvider) {
        return new MineHelperMembersInjector(mineApiProvider);
    }

    /**
     * Assigns MineHelper.mineApi directly, so that field must stay non-private and visible from
     * this package for this class to compile.
     */
    @InjectedFieldSignature("cool.dingstock.appbase.net.api.mine.MineHelper.mineApi")
    public static void injectMineApi(MineHelper instance, MineApi mineApi) {
        instance.mineApi = mineApi;
    }

    @Override
    public void injectMembers(MineHelper instance) {
        injectMineApi(instance, mineApiProvider.get());
    }
}
