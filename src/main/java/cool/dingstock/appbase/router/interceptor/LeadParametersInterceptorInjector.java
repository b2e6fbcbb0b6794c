/*
 * Dagger member injection for the interceptor's LeadParametersTarget. injectMembers takes one
 * MineApi from the provider per call and writes it through injectMineApi, which can also be called
 * alone with a MineApi already at hand.
 */
package cool.dingstock.appbase.router.interceptor;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets LeadParametersTarget's mineApi from the provider each time it is applied.
 */
@QualifierMetadata
@DaggerGenerated
public final class LeadParametersInterceptorInjector
    implements MembersInjector<DcLeadParametersInterceptor.LeadParametersTarget> {
  private final Provider<MineApi> mineApiProvider;

  public LeadParametersInterceptorInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(DcLeadParametersInterceptor.LeadParametersTarget instance) {
    // Whether each get() returns a new MineApi depends on how the binding is scoped in the
    // component.
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.router.interceptor.DcLeadParametersInterceptor.LeadParametersTarget.mineApi")
  public static void injectMineApi(DcLeadParametersInterceptor.LeadParametersTarget instance,
      MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
