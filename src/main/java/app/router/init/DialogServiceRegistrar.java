/*
 * Registers the two dialog interfaces in ServiceRegistry: SelectGoodsDialogImpl under
 * "selectGoodsDialog" and TransactionEditDialogImpl under "transactionEditDialog", each with the
 * final flag true.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.ISelectGoodsDialogServer;
import cool.dalrora.appbase.serviceloader.ITransactionEditDialogServer;

import cool.dingstock.find.serviceloader.SelectGoodsDialogServer;
import cool.dingstock.find.serviceloader.TransactionEditDialogServer;
import registry.ServiceRegistry;

public class DialogServiceRegistrar {
    public static void register() {
        ServiceRegistry.register(ISelectGoodsDialogServer.class, "selectGoodsDialog", SelectGoodsDialogServer.class, true);
        ServiceRegistry.register(ITransactionEditDialogServer.class, "transactionEditDialog", TransactionEditDialogServer.class, true);
    }
}
