/*
 * Registers UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d in ServiceRegistry as an
 * IUriAnnotationInit implementation under a generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import com.sankuai.waimai.router.generated.UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d;
import registry.ServiceRegistry;

public class MineRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d", UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d.class, false);
    }
}
