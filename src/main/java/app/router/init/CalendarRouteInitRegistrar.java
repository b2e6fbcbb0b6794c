/*
 * Registers CalendarRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.CalendarRouteInit;
import registry.ServiceRegistry;

public class CalendarRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_89fefe0a496b88c30e92a97a793706cb", CalendarRouteInit.class, false);
    }
}
