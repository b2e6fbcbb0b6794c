/*
 * Dagger singleton component built with NetworkModule. Each method fills the injected fields of
 * the SmsRegistrationDialog or CancellationVM instance that the caller passes in.
 */
package cool.dingstock.uicommon.dagger

import api.NetworkModule
import cool.dingstock.uicommon.product.dialog.SmsRegistrationDialog
import cool.dingstock.uicommon.setting.cancellation.CancellationVM
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(NetworkModule::class))
interface UICommonComponent {
    fun injectSmsRegistrationDialog(page: SmsRegistrationDialog)

    fun injectCancellationVM(vm: CancellationVM)
}
