/*
 * Registers SearchRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.SearchRouteInit;
import registry.ServiceRegistry;

public class SearchRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_c52594c7907408e3ed1dc5ccccb383fe", SearchRouteInit.class, false);
    }
}
