/*
 * Registers AppBaseRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.AppBaseRouteInit;
import registry.ServiceRegistry;

public class AppBaseRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_94d4d669b0ffab9d4c6d0eb7da688e82", AppBaseRouteInit.class, false);
    }
}
