/*
 * Registers CancellationRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under
 * a generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.CancellationRouteInit;
import registry.ServiceRegistry;

public class CancellationRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_a3ce764e48208fa0676e8b7e253c7fd7", CancellationRouteInit.class, false);
    }
}
