/*
 * Registers two dialog servers under their own interfaces: SelectGoodsDialogServer as
 * selectGoodsDialog, and TransactionEditDialogServer as transactionEditDialog. Both are flagged
 * true as singletons. A caller must use the matching interface and key string to get either one
 * back.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dalrora.appbase.serviceloader.ISelectGoodsDialogServer;
import cool.dalrora.appbase.serviceloader.ITransactionEditDialogServer;
import cool.dingstock.find.serviceloader.SelectGoodsDialogServer;
import cool.dingstock.find.serviceloader.TransactionEditDialogServer;

public class ServiceInit_4625093ec9c2659140dd047e5aae64de {
    public static void init() {
        ServiceLoader.put(
            ISelectGoodsDialogServer.class,
            "selectGoodsDialog",
            SelectGoodsDialogServer.class,
            true);
        ServiceLoader.put(
            ITransactionEditDialogServer.class,
            "transactionEditDialog",
            TransactionEditDialogServer.class,
            true);
    }
}
