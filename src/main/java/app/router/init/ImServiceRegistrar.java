/*
 * Registers ImServerImp in ServiceRegistry as the IIMServer implementation under "im_service_key",
 * with the final flag true.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.IIMServer;
import cool.dingstock.im.serverloader.ImServerImp;

import registry.ServiceRegistry;

public class ImServiceRegistrar {
    public static void register() {
        ServiceRegistry.register(IIMServer.class, "im_service_key", ImServerImp.class, true);
    }
}
