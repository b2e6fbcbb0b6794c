/*
 * Registers SeriesListService as ISeriesListFragmentServer under "seriesListFragment" and
 * AuthDialogService as IAuthDialogServer under "authDialog" in ServiceRegistry, both with the
 * final flag true.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.IAuthDialogServer;
import cool.dalrora.appbase.serviceloader.ISeriesListFragmentServer;

import services.AuthDialogService;
import services.SeriesListService;
import registry.ServiceRegistry;

public class SeriesAndAuthRegistrar {
    public static void register() {
        ServiceRegistry.register(ISeriesListFragmentServer.class, "seriesListFragment", SeriesListService.class, true);
        ServiceRegistry.register(IAuthDialogServer.class, "authDialog", AuthDialogService.class, true);
    }
}
