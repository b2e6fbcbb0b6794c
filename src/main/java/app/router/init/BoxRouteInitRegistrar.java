/*
 * Registers UriAnnotationInit_430f4aa823b169339108bc8c8d20eda5 in ServiceRegistry as an
 * IUriAnnotationInit implementation under a generated class-name key, with the final flag false.
 */
package app.router.init;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

import com.sankuai.waimai.router.generated.UriAnnotationInit_430f4aa823b169339108bc8c8d20eda5;
import registry.ServiceRegistry;

public class BoxRouteInitRegistrar {
    public static void register() {
        ServiceRegistry.register(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_ef907e669f9dcddf3b904974e505a53d", UriAnnotationInit_430f4aa823b169339108bc8c8d20eda5.class, false);
    }
}
