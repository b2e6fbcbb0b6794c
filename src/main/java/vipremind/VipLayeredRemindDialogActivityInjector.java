/*
 * Fills the two API fields of a VipLayeredRemindDialogActivity. The constructor keeps one provider
 * per field. injectMembers asks each provider for a value when it is called and passes it to the
 * matching static setter. The setters can also be called directly with a ready value, without the
 * providers.
 */
package vipremind;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.widget.dialog.vipget.VipLayeredRemindDialogActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets VipLayeredRemindDialogActivity's accountApi and circleApi from their providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class VipLayeredRemindDialogActivityInjector implements MembersInjector<VipLayeredRemindDialogActivity> {
  private final Provider<AccountApi> accountApiProvider;
  private final Provider<CircleApi> circleApiProvider;

  public VipLayeredRemindDialogActivityInjector(Provider<AccountApi> accountApiProvider,
      Provider<CircleApi> circleApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public void injectMembers(VipLayeredRemindDialogActivity instance) {
    // Each call asks the providers again, so what an instance receives depends on how the
    // providers scope their values; accountApi is set before circleApi.
    injectAccountApi(instance, accountApiProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.widget.dialog.vipget.VipLayeredRemindDialogActivity.accountApi")
  public static void injectAccountApi(VipLayeredRemindDialogActivity instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.widget.dialog.vipget.VipLayeredRemindDialogActivity.circleApi")
  public static void injectCircleApi(VipLayeredRemindDialogActivity instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
