/*
 * Builds a dependency container for the uicommon screens: the Builder supplies a NetworkModule,
 * and the component turns it into a Retrofit provider plus calendar and account API providers.
 * Callers get the component from create() or builder().build(), then pass a SmsRegistrationDialog
 * or CancellationVM to its inject methods, which write the matching API object into that instance.
 * The API providers are built once in the constructor and keep one instance each for the life of
 * the component, so every object injected by the same component shares them.
 */
package cool.dingstock.uicommon.dagger;

import api.AccountApiFactory;
import api.CalendarApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.uicommon.product.dialog.SmsRegistrationDialog;
import cool.dingstock.uicommon.product.dialog.SmsRegistrationDialogMembersInjector;
import cool.dingstock.uicommon.setting.cancellation.CancellationVM;
import cool.dingstock.uicommon.setting.cancellation.CancellationVMMembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerUICommonComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static UICommonComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        public NetworkModule networkModule;

        public Builder() {
        }

        public UICommonComponent build() {
            // A module left unset defaults to a new NetworkModule, so create() and a bare
            // builder().build() behave alike.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new UICommonComponentImpl(networkModule);
        }

        public Builder networkModule(NetworkModule networkModule) {
            // Rejects null at once with a NullPointerException rather than letting build()
            // silently swap in a default module.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }

    public static final class UICommonComponentImpl implements UICommonComponent {
        public final UICommonComponentImpl componentImpl = this;

        public Provider<Retrofit> retrofit;
        public Provider<CalendarApi> providerCalendarApi;
        public Provider<AccountApi> accountApiProvider;

        public UICommonComponentImpl(NetworkModule networkModule) {
            initialize(networkModule);
        }

        public final void initialize(NetworkModule networkModule) {
            // Retrofit is assigned first because both API factories below take this provider as an
            // argument.
            this.retrofit = RetrofitFactory.create(networkModule);
            // DoubleCheck memoizes: the first get() builds the CalendarApi and later calls, from
            // any thread, return that same object for this component.
            this.providerCalendarApi = DoubleCheck
                    .provider(CalendarApiFactory.create(networkModule, this.retrofit));
            accountApiProvider = DoubleCheck.provider(
                    AccountApiFactory.create(networkModule, retrofit));
        }

        @Override
        public void injectSmsRegistrationDialog(SmsRegistrationDialog smsRegistrationDialog) {
            injectSmsRegistration(smsRegistrationDialog);
        }

        @Override
        public void injectCancellationVM(CancellationVM cancellationVM) {
            injectCancellation(cancellationVM);
        }

        public final CancellationVM injectCancellation(CancellationVM instance) {
            CancellationVMMembersInjector.injectAccountApi(instance, accountApiProvider.get());
            return instance;
        }

        public final SmsRegistrationDialog injectSmsRegistration(SmsRegistrationDialog instance) {
            SmsRegistrationDialogMembersInjector.injectApi(instance, providerCalendarApi.get());
            return instance;
        }
    }
}
