/*
 * Registers UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f in ServiceRegistry as an
 * IUriAnnotationInit implementation under a generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import com.sankuai.waimai.router.generated.UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f;
import registry.ServiceRegistry;

public class HomeUiRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f", UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f.class, false);
    }
}
