/*
 * Injects a HomeApi from a Provider into the homeApi field of an existing CalenderViewModel,
 * either through injectMembers, which draws the value, or through the static injectHomeApi for a
 * value already in hand.
 */
package cool.dalrora.calendar.sneaker.index;

import cool.dingstock.calendar.sneaker.index.CalenderViewModel;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.raffle.RaffleApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalenderViewModel_MembersInjector implements MembersInjector<CalenderViewModel> {
  // Read anew on each injectMembers call, so the object written follows whatever scope the binding
  // has.
  private final Provider<HomeApi> homeApiProvider;

  public CalenderViewModel_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(CalenderViewModel instance) {
    injectHomeApi(instance, homeApiProvider.get());
  }

  // Records the field this setter writes, in the form Dagger keeps as metadata for member
  // injection.
  @InjectedFieldSignature("cool.dalrora.calendar.sneaker.index.CalenderViewModel.homeApi")
  public static void injectHomeApi(CalenderViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }

  public static void injectRaffleApi(CalenderViewModel instance, RaffleApi raffleApi) {
    instance.raffleApi = raffleApi;
  }
}
