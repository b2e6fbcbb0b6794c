package cool.dingstock.monitor.widget.drawer;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MonitorDrawerView_MembersInjector implements MembersInjector<MonitorDrawerView> {
  /**
   * The target field is named api rather than monitorApi, which is why this setter is injectApi.
   */
  @InjectedFieldSignature("cool.dingstock.monitor.widget.drawer.MonitorDrawerView.api")
  public static void injectApi(MonitorDrawerView instance, MonitorApi api) {
    instance.api = api;
  }
}
