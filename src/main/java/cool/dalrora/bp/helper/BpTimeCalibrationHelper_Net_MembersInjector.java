/*
 * Assigns a CommonApi, taken from a Provider held since construction, to the api field of an
 * existing BpTimeCalibrationHelper.ApiHolder when injectMembers runs. The static injectApi does
 * the same write for callers that already have a value.
 */
package cool.dalrora.bp.helper;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the api field of a BpTimeCalibrationHelper.ApiHolder that already exists; this class never
 * creates the instance.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BpTimeCalibrationHelper_Net_MembersInjector implements MembersInjector<BpTimeCalibrationHelper.ApiHolder> {
  private final Provider<CommonApi> apiProvider;

  public BpTimeCalibrationHelper_Net_MembersInjector(Provider<CommonApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(BpTimeCalibrationHelper.ApiHolder instance) {
    // The provider is asked on every call, so each injection receives whatever get returns at that
    // moment; this class caches nothing.
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.helper.BpTimeCalibrationHelper.ApiHolder.api")
  public static void injectApi(BpTimeCalibrationHelper.ApiHolder instance, CommonApi api) {
    instance.api = api;
  }
}
