/*
 * Factory that creates a fresh SelectedDealDialog every time it is invoked.
 */
package cool.dingstock.shoes.ui.widget

import cool.dingstock.shoes.ui.dialog.SelectedDealDialog

internal object DealDialogInitializer : Function0<SelectedDealDialog> {
    override fun invoke(): SelectedDealDialog {
        return SelectedDealDialog()
    }
}
