/*
 * Registers ShareServiceImpl in ServiceRegistry as the IShareServer implementation under
 * "share_service_key", with the final flag true.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.IShareServer;

import cool.mobile.account.share.ShareServiceImpl;
import registry.ServiceRegistry;

public class ShareServiceRegistrar {
    public static void register() {
        ServiceRegistry.register(IShareServer.class, "share_service_key", ShareServiceImpl.class, true);
    }
}
