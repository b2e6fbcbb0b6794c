/*
 * Registers ShoesRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.ShoesRouteInit;
import registry.ServiceRegistry;

public class ShoesRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_826bdf664c296139dfe5b2517382c64e", ShoesRouteInit.class, false);
    }
}
