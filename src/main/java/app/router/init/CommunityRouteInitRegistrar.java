/*
 * Registers CommunityRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.CommunityRouteInit;
import registry.ServiceRegistry;

public class CommunityRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_7026cff3d756269006697e6f92312141", CommunityRouteInit.class, false);
    }
}
