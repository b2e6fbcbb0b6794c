/*
 * Registers ImRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.ImRouteInit;
import registry.ServiceRegistry;

public class ImRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_8213d04167e858cec890245906d1b5f2", ImRouteInit.class, false);
    }
}
