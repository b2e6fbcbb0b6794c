/*
 * Completes an existing RemindSettingViewModel by pulling a CommonApi and a MonitorApi from two
 * providers and writing each into its field through a static setter. commonApi is always fetched
 * and written before monitorApi.
 */
package cool.dalrora.monitor.ui.remindSetting;

import cool.dingstock.monitor.ui.remindSetting.RemindSettingViewModel;

import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemindSettingViewModel_MembersInjector implements MembersInjector<RemindSettingViewModel> {
  // The constructor and create take the providers in the order commonApi, monitorApi. Swapping
  // them at a call site fails to compile because the generic types differ.
  public final Provider<CommonApi> commonApiProvider;

  public final Provider<MonitorApi> monitorApiProvider;

  public RemindSettingViewModel_MembersInjector(Provider<CommonApi> commonApiProvider,
      Provider<MonitorApi> monitorApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<RemindSettingViewModel> create(
      Provider<CommonApi> commonApiProvider, Provider<MonitorApi> monitorApiProvider) {
    return new RemindSettingViewModel_MembersInjector(commonApiProvider, monitorApiProvider);
  }

  @Override
  public void injectMembers(RemindSettingViewModel instance) {
    // Each get() happens just before its own field write, so if the monitor provider throws,
    // commonApi is already assigned.
    injectCommonApi(instance, commonApiProvider.get());
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.remindSetting.RemindSettingViewModel.commonApi")
  public static void injectCommonApi(RemindSettingViewModel instance, CommonApi commonApi) {
    // Plain field store with no null check. Because the setter is static, code that holds a
    // CommonApi can set the field without a provider.
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.remindSetting.RemindSettingViewModel.monitorApi")
  public static void injectMonitorApi(RemindSettingViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
