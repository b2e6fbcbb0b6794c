package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/*
 * Routes of the purchase market screens (part raffle-purchase), by the links the app's own code
 * opens them with: Navigation builds them on the app's host (app.shop.example, also where the app's
 * handler moves app.example links), and each screen's @RouterUri names its own host as well.
 */
public class UriAnnotationInit_f72c3e885ccefe73d512c64e8f4317a4 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/purchase/index", "com.dalrora.feature.purchase.ui.index.PurchaseIndexActivity", false);
        handler.register("https", "app.example", "/purchase/index", "com.dalrora.feature.purchase.ui.index.PurchaseIndexActivity", false);
        handler.register("https", "app.shop.example", "/purchase/detail", "com.dalrora.feature.purchase.ui.detail.PurchaseDetailActivity", false);
        handler.register("https", "app.dalrora.net", "/purchase/detail", "com.dalrora.feature.purchase.ui.detail.PurchaseDetailActivity", false);
        handler.register("https", "app.shop.example", "/purchase/search", "com.dalrora.feature.purchase.ui.search.PurchaseSearchActivity", false);
        handler.register("https", "app.shop.example", "/purchase/publish", "com.dalrora.feature.purchase.ui.publish.PurchasePublishActivity", false, new cool.dingstock.appbase.router.interceptor.PublishInterceptor());
        handler.register("https", "app.example", "/purchase/publish", "com.dalrora.feature.purchase.ui.publish.PurchasePublishActivity", false, new cool.dingstock.appbase.router.interceptor.PublishInterceptor());
    }
}
