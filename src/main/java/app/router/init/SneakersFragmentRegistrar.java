/*
 * Registers SneakersFragmentImpl in ServiceRegistry as the ISneakersFragmentServer implementation
 * under "SneakersFragmentServer", with the final flag true.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.ISneakersFragmentServer;

import sneakers.SneakersFragmentImpl;
import registry.ServiceRegistry;

public class SneakersFragmentRegistrar {
    public static void register() {
        ServiceRegistry.register(ISneakersFragmentServer.class, "SneakersFragmentServer", SneakersFragmentImpl.class, true);
    }
}
