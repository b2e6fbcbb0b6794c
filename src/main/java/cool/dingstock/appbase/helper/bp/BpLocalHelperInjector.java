package cool.dingstock.appbase.helper.bp;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The component's injection step for BpLocalHelper: sets the CommonApi its detail requests use
 * (without one they go through a CommonApi of their own).
 */
@QualifierMetadata
@DaggerGenerated
public final class BpLocalHelperInjector {
  private BpLocalHelperInjector() {
  }

  public static void injectCommonApi(BpLocalHelper instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
