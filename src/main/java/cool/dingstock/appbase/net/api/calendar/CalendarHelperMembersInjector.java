/*
 * Dagger members injector for CalendarHelper.ApiHolder: injectMembers obtains a CalendarApi from
 * apiProvider and stores it through injectApi, so the api field is set only once injectMembers
 * runs on an existing instance.
 */
package cool.dingstock.appbase.net.api.calendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CalendarHelperMembersInjector implements MembersInjector<CalendarHelper.ApiHolder> {
    public final Provider<CalendarApi> apiProvider;

    public CalendarHelperMembersInjector(Provider<CalendarApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<CalendarHelper.ApiHolder> create(Provider<CalendarApi> apiProvider) {
        return new CalendarHelperMembersInjector(apiProvider);
    }

    /**
     * Assigns the field directly, so CalendarHelper.ApiHolder.api must remain non-private and accessible
     * from this package.
     */
    @InjectedFieldSignature("cool.dingstock.appbase.net.api.calendar.CalendarHelper.ApiHolder.api")
    public static void injectApi(CalendarHelper.ApiHolder instance, CalendarApi api) {
        instance.api = api;
    }

    @Override
    public void injectMembers(CalendarHelper.ApiHolder instance) {
        injectApi(instance, apiProvider.get());
    }
}
