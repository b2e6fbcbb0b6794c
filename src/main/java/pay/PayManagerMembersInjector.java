/*
 * A Dagger-generated helper whose static injectCommonApi writes the given CommonApi straight into
 * the field; its private constructor keeps it from being instantiated.
 */
package pay;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets PayManager's commonApi.
 */
@QualifierMetadata
@DaggerGenerated
public final class PayManagerMembersInjector {
  private PayManagerMembersInjector() {
  }

  @InjectedFieldSignature("pay.PayManager.commonApi")
  public static void injectCommonApi(PayManager instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
