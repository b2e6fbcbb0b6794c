/*
 * Registers two ServiceRegistry entries: HomeFragmentService as IHomeFragmentServer under
 * "home_category", and NewSaleItemService as INewSaleItemServer under "new_sale_item", both with
 * the final flag false.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.INewSaleItemServer;
import cool.dalrora.appbase.serviceloader.home.IHomeFragmentServer;

import home.category.HomeFragmentService;
import home.category.NewSaleItemService;
import registry.ServiceRegistry;

public class HomeAndSaleServiceRegistrar {
    public static void register() {
        ServiceRegistry.register(IHomeFragmentServer.class, "home_category", HomeFragmentService.class, false);
        ServiceRegistry.register(INewSaleItemServer.class, "new_sale_item", NewSaleItemService.class, false);
    }
}
