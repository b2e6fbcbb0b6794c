/*
 * Registers DealRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.DealRouteInit;
import registry.ServiceRegistry;

public class DealRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_31cd42fbf4e7e0cc6e7c581abd5923a8", DealRouteInit.class, false);
    }
}
