/*
 * Registers AccountRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.AccountRouteInit;
import registry.ServiceRegistry;

public class AccountRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_a08d51ced97a02bd6440722645a4af05", AccountRouteInit.class, false);
    }
}
