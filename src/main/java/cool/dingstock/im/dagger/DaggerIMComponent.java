/*
 * Builds the object graph that fills the API fields of the IM view models. Builder takes an
 * optional NetworkModule and falls back to a new one in build. It passes the module to
 * IMComponentImpl, whose constructor wires the providers once in initialize. Each inject method
 * forwards to a helper that assigns the fields. MineApi and AccountApi come from providers stored
 * at initialization, while CircleApi and FindApi are constructed anew on every injection.
 */
package cool.dingstock.im.dagger;

import api.AccountApiFactory;
import api.MineApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.find.FindApi;
import cool.dingstock.appbase.net.api.mine.MineApi;
import cool.dingstock.im.viewmodel.ConversationViewModel;
import cool.dingstock.im.viewmodel.ConversationViewModelMembersInjector;
import cool.dingstock.im.viewmodel.ImNotificationViewModel;
import cool.dingstock.im.viewmodel.ImNotificationViewModelMembersInjector;
import cool.dingstock.im.viewmodel.NotificationSettingVm;
import cool.dingstock.im.viewmodel.NotificationSettingVmMembersInjector;
import cool.dingstock.im.viewmodel.UserListVm;
import cool.dingstock.im.viewmodel.UserListVmMembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
public final class DaggerIMComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with setModule never called, so a default NetworkModule is used.
   */
  public static IMComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    public NetworkModule module;

    public Builder() {
    }

    public Builder setModule(NetworkModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public IMComponent build() {
      // A default module is created only when setModule was not called; a module set earlier is
      // kept.
      if (module == null) {
        this.module = new NetworkModule();
      }
      return new IMComponentImpl(module);
    }
  }

  public static final class IMComponentImpl implements IMComponent {
    public final IMComponentImpl self = this;

    public final NetworkModule module;

    public Provider<Retrofit> retrofitProvider;

    public Provider<MineApi> mineApiProvider;

    public Provider<AccountApi> accountApiProvider;

    public IMComponentImpl(NetworkModule module) {
      this.module = module;

      initialize(module);
    }

    public final void initialize(final NetworkModule module) {
      // retrofitProvider must be assigned first because the two API factories below receive it;
      // reversing the order would hand them null.
      this.retrofitProvider = RetrofitFactory.create(module);
      this.mineApiProvider = DoubleCheck.provider(MineApiFactory.create(module, retrofitProvider));
      this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(module, retrofitProvider));
    }

    @Override
    public void inject(ConversationViewModel vm) {
      injectConversationViewModel(vm);
    }

    @Override
    public void inject(UserListVm vm) {
      injectUserListVm(vm);
    }

    @Override
    public void inject(ImNotificationViewModel vm) {
      injectImNotificationViewModel(vm);
    }

    @Override
    public void inject(NotificationSettingVm vm) {
      injectNotificationSettingVm(vm);
    }

    /**
     * Each call wraps RetrofitFactory.provideRetrofit(module) directly rather than the stored
     * retrofitProvider. As a result, every ConversationViewModel gets its own CircleApi.
     */
    public final CircleApi createConversationApi() {
      return new CircleApi(RetrofitFactory.provideRetrofit(module));
    }

    public final FindApi createFindApi() {
      return new FindApi(RetrofitFactory.provideRetrofit(module));
    }

    public final ConversationViewModel injectConversationViewModel(ConversationViewModel instance) {
      // The view model receives a freshly built CircleApi, while MineApi comes from
      // mineApiProvider.
      ConversationViewModelMembersInjector.injectCircleApi(instance, createConversationApi());
      ConversationViewModelMembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    public final ImNotificationViewModel injectImNotificationViewModel(ImNotificationViewModel instance) {
      // AccountApi comes from accountApiProvider, set up once in initialize.
      ImNotificationViewModelMembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    public final NotificationSettingVm injectNotificationSettingVm(NotificationSettingVm instance) {
      // NotificationSettingVm and UserListVm each get a separate FindApi per injection, built
      // through createFindApi.
      NotificationSettingVmMembersInjector.injectFindApi(instance, createFindApi());
      return instance;
    }

    public final UserListVm injectUserListVm(UserListVm instance) {
      UserListVmMembersInjector.injectFindApi(instance, createFindApi());
      return instance;
    }
  }
}
