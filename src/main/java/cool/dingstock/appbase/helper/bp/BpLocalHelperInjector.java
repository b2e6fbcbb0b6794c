package cool.dingstock.appbase.helper.bp;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The component's injection step for BpLocalHelper. BpLocalHelper keeps no CommonApi (it loads
 * its pages in its own web view), so there is no field to set.
 */
@QualifierMetadata
@DaggerGenerated
public final class BpLocalHelperInjector {
  private BpLocalHelperInjector() {
  }

  public static void injectCommonApi(BpLocalHelper instance, CommonApi commonApi) {
  }
}
