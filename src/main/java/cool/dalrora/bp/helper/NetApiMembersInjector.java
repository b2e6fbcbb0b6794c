/*
 * Assigns a CommonApi to the api field of BpTimeCalibrationHelper.ApiHolder. An instance built
 * with a CommonApi provider does this through injectMembers, while the static injectApi takes a
 * ready value. DaggerBpComponent uses only the static path, passing a value it has already
 * fetched.
 */
package cool.dalrora.bp.helper;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetApiMembersInjector implements MembersInjector<BpTimeCalibrationHelper.ApiHolder> {
  // Read once per injectMembers call, so each injection takes whatever the provider returns at
  // that moment.
  public final Provider<CommonApi> commonApiProvider;

  public NetApiMembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<BpTimeCalibrationHelper.ApiHolder> create(
      Provider<CommonApi> commonApiProvider) {
    return new NetApiMembersInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(BpTimeCalibrationHelper.ApiHolder instance) {
    injectApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.helper.BpTimeCalibrationHelper.Net.api")
  public static void injectApi(BpTimeCalibrationHelper.ApiHolder instance, CommonApi api) {
    instance.api = api;
  }
}
