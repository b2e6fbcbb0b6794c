/*
 * Registers MonitorRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.MonitorRouteInit;
import registry.ServiceRegistry;

public class MonitorRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_7ef9a37a1a2a04be42f4aff9427b93f9", MonitorRouteInit.class, false);
    }
}
