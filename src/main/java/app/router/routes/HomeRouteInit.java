/*
 * Maps two https deep links on host deeplink.example to the launch video screen and the home tab
 * screen. Each target is a class name in a string and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class HomeRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/recommend/launchVideo", "cool.dalrora.mobile.activity.launch.video.LaunchVideoActivity",false);
        registry.register("https", "deeplink.example", "/home/tab", "cool.dalrora.mobile.activity.HomeIndexActivity",false);
    }
}
