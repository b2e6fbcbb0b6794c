/*
 * Sets the injected commonApi of ShareHelper (the account component's member injection).
 */
package cool.mobile.account.share;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member-injection helper with no instances. Its only method writes the given CommonApi
 * into the given ShareHelper's commonApi field.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShareHelperInjector {
  private ShareHelperInjector() {
  }

  @InjectedFieldSignature("cool.mobile.account.share.ShareHelper.commonApi")
  public static void injectCommonApi(ShareHelper instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
