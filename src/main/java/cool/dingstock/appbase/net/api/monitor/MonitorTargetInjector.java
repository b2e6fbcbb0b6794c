/*
 * Writes a MonitorApi into MonitorBase's monitorApi field through one static method, so that field
 * must be non-private and visible from this package.
 */
package cool.dingstock.appbase.net.api.monitor;


import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets MonitorBase's monitorApi.
 */
@QualifierMetadata
@DaggerGenerated
public final class MonitorTargetInjector {
  private MonitorTargetInjector() {
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.monitor.MonitorBase.monitorApi")
  public static void injectMonitorApi(MonitorBase instance, MonitorApi value) {
    // This is a plain assignment, so a null value is stored as it is.
    instance.monitorApi = value;
  }
}
