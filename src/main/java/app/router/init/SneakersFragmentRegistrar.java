/*
 * Registers SneakersFragmentImpl in ServiceRegistry as the ISneakersFragmentServer implementation
 * under "SneakersFragmentServer", with the final flag true.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.ISneakersFragmentServer;

import cool.dingstock.calendar.sneaker.index.serverloader.SneakersFragmentServer;
import registry.ServiceRegistry;

public class SneakersFragmentRegistrar {
    public static void register() {
        ServiceRegistry.register(ISneakersFragmentServer.class, "SneakersFragmentServer", SneakersFragmentServer.class, true);
    }
}
