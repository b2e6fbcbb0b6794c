/*
 * Registers HomeRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.HomeRouteInit;
import registry.ServiceRegistry;

public class HomeRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_a2198790f1a3b379c9818109465f3cee", HomeRouteInit.class, false);
    }
}
