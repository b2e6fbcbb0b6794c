/*
 * Registers the two dialog interfaces in ServiceRegistry: SelectGoodsDialogImpl under
 * "selectGoodsDialog" and TransactionEditDialogImpl under "transactionEditDialog", each with the
 * final flag true.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.ISelectGoodsDialogServer;
import cool.dalrora.appbase.serviceloader.ITransactionEditDialogServer;

import dialogs.SelectGoodsDialogImpl;
import dialogs.TransactionEditDialogImpl;
import registry.ServiceRegistry;

public class DialogServiceRegistrar {
    public static void register() {
        ServiceRegistry.register(ISelectGoodsDialogServer.class, "selectGoodsDialog", SelectGoodsDialogImpl.class, true);
        ServiceRegistry.register(ITransactionEditDialogServer.class, "transactionEditDialog", TransactionEditDialogImpl.class, true);
    }
}
