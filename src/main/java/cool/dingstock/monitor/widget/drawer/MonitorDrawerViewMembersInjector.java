/*
 * Sets the api field of a MonitorDrawerView. injectMembers takes one MonitorApi from the provider
 * stored by the constructor or create and passes it to the static injectApi, which writes it
 * straight into the field.
 */
package cool.dingstock.monitor.widget.drawer;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MonitorDrawerViewMembersInjector implements MembersInjector<MonitorDrawerView> {
  public final Provider<MonitorApi> apiProvider;

  public MonitorDrawerViewMembersInjector(Provider<MonitorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MonitorDrawerView> create(Provider<MonitorApi> apiProvider) {
    return new MonitorDrawerViewMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(MonitorDrawerView instance) {
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.monitor.widget.drawer.MonitorDrawerView.api")
  public static void injectApi(MonitorDrawerView instance, MonitorApi api) {
    // A direct field write, so the field cannot be private, and a second call simply replaces the
    // earlier value.
    instance.api = api;
  }
}
