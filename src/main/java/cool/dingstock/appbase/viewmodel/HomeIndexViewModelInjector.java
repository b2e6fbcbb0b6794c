/*
 * Static setters, one per API field of HomeIndexViewModel, each taking the instance and the object
 * to store; no order between them is needed, and none checks for null.
 */
package cool.dingstock.appbase.viewmodel;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets HomeIndexViewModel's three API fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeIndexViewModelInjector {
  /**
   * Never instantiated; only the static methods are used.
   */
  private HomeIndexViewModelInjector() {
  }

  /**
   * The annotation names the exact field the method below fills.
   */
  @InjectedFieldSignature("cool.dingstock.appbase.viewmodel.HomeIndexViewModel.mineApi")
  public static void injectMineApi(HomeIndexViewModel instance, MineApi mineApi) {
    // Writes the Kotlin lateinit field directly.
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.viewmodel.HomeIndexViewModel.homeApi")
  public static void injectHomeApi(HomeIndexViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.viewmodel.HomeIndexViewModel.accountApi")
  public static void injectAccountApi(HomeIndexViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
