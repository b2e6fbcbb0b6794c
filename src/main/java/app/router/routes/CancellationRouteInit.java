/*
 * Maps one https deep link, /setting/registerOut on host deeplink.example, to
 * CancellationActivity. The entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class CancellationRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/setting/registerOut", "cool.dalrora.uicommon.setting.cancellation.CancellationActivity",false);
    }
}
