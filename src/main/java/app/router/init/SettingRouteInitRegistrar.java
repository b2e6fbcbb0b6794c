/*
 * Registers SettingRouteInit in ServiceRegistry as an IUriAnnotationInit implementation under a
 * generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import app.router.routes.SettingRouteInit;
import registry.ServiceRegistry;

public class SettingRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_41981ea5f95fc4b1f3eac07747c8af2f", SettingRouteInit.class, false);
    }
}
