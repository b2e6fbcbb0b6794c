package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/*
 * Routes of the home part's screens, by the links the app's own code opens them with: the
 * street-wear brand list and sell calendar (app.example links, which the app's handler moves to its
 * host, and app.dalrora.net links), a group's sell week (/calendar/group), the lab, the region
 * raffles and the reduced home screen (/home/basic, under the app's host and the host its
 * @RouterUri names).
 */
public class UriAnnotationInit_8b20b5e2207957fd1b1aa2bd841e90c7 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/streetwear/brand", "cool.dingstock.home.activity.HomeFashionBrandActivity", false);
        handler.register("https", "app.dalrora.net", "/streetwear/brand", "cool.dingstock.home.activity.HomeFashionBrandActivity", false);
        handler.register("https", "app.shop.example", "/streetwear/sell/calendar", "cool.dingstock.home.activity.HomeFashionSellCalendarActivity", false);
        handler.register("https", "app.dalrora.net", "/streetwear/sell/calendar", "cool.dingstock.home.activity.HomeFashionSellCalendarActivity", false);
        handler.register("https", "app.shop.example", "/calendar/group", "cool.dingstock.home.activity.HomeFashionSellWeekActivity", false);
        handler.register("https", "app.dalrora.net", "/calendar/group", "cool.dingstock.home.activity.HomeFashionSellWeekActivity", false);
        handler.register("https", "app.dalrora.net", "/lab", "cool.dingstock.home.activity.HomeLabActivity", false);
        handler.register("https", "app.dalrora.net", "/region/raffle", "cool.dingstock.home.activity.HomeRegionRaffleActivity", false);
        handler.register("https", "app.shop.example", "/home/basic", "cool.dingstock.home.ui.basic.HomeBasicActivity", false);
        handler.register("https", "app.dalrora.net", "/home/basic", "cool.dingstock.home.ui.basic.HomeBasicActivity", false);
    }
}
