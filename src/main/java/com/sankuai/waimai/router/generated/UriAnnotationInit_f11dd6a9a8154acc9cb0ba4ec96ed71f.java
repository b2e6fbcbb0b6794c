/*
 * Routes four home screens on host app.example to their activities: recommended follows, the basic
 * home page, and the gotem content and index pages. ServiceInit_87e57481c2e9232452aa352ed9cdb157
 * puts this class into the ServiceLoader, so it can be found and its init called with the handler
 * that receives these entries.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.example", "/recommend/follow", "cool.dingstock.home.ui.recommend.RecommendFollowActivity", false
        );
        handler.register("https", "app.example", "/home/basic", "cool.dingstock.home.ui.basic.HomeBasicActivity", false
        );
        handler.register("https", "app.example", "/gotem/content", "cool.dingstock.home.ui.gotem.content.HomeGotemContentActivity", false
        );
        handler.register("https", "app.example", "/gotem/index", "cool.dingstock.home.ui.gotem.index.HomeGotemIndexActivity", false
        );
    }
}
