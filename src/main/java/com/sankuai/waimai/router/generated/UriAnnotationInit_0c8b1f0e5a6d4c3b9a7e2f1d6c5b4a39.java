package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/*
 * Routes of the price screens, by the links the app's own code opens them with: under the app's
 * host (where app.example links are moved) and under each host the price code and the mine tab
 * write their price links with (app.dalrora.net, app.host.example, app.pricing.example,
 * app.pricetracker.example, app.mobile.example).
 */
public class UriAnnotationInit_0c8b1f0e5a6d4c3b9a7e2f1d6c5b4a39 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        String pkg = "cool.dingstock.price.activity.";
        for (String host : new String[]{"app.shop.example", "app.dalrora.net", "app.host.example", "app.pricing.example"}) {
            handler.register("https", host, "/price/detail", pkg + "PriceDetailActivity", false);
            handler.register("https", host, "/price/search", pkg + "PriceSearchIndexActivity", false);
            handler.register("https", host, "/price/searchResult", pkg + "PriceSearchResultActivity", false);
        }
        handler.register("https", "app.shop.example", "/price/remind", pkg + "PriceRemindActivity", false);
        handler.register("https", "app.pricetracker.example", "/price/remind", pkg + "PriceRemindActivity", false);
        handler.register("https", "app.shop.example", "/price/remindIndex", pkg + "PriceRemindIndexActivity", false);
        handler.register("https", "app.mobile.example", "/price/remindIndex", pkg + "PriceRemindIndexActivity", false);
    }
}
