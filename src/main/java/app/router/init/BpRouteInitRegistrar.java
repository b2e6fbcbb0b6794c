/*
 * Registers BpRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.BpRouteInit;
import registry.ServiceRegistry;

public class BpRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_b1c4e2e78cecce8aaf35898aed7c1fab", BpRouteInit.class, false);
    }
}
