/*
 * Registers two https routes on one host, /recommend/launchVideo and /home/tab, each to a screen
 * class named by a string. init keeps no state.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_a2198790f1a3b379c9818109465f3cee implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/recommend/launchVideo", "cool.dingstock.mobile.activity.launch.video.LaunchVideoActivity",false);
        handler.register("https", "app.shop.example", "/home/tab", "cool.dalrora.mobile.activity.HomeIndexActivity",false);
    }
}
