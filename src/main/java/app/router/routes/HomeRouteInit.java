/*
 * Maps two https deep links on host deeplink.example to the launch video screen and the home tab
 * screen. Each target is a class name in a string and every entry passes false.
 */
package app.router.routes;

import app.router.interceptor.RouteRegistry;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class HomeRouteInit implements IUriAnnotationInit {

    @Override
    public void a(RouteRegistry registry) {
        registry.register("https", "deeplink.example", "/recommend/launchVideo", "cool.dalrora.mobile.activity.launch.video.LaunchVideoActivity",false);
        registry.register("https", "deeplink.example", "/home/tab", "cool.dalrora.mobile.activity.index.HomeIndexActivity",false);
    }
}
