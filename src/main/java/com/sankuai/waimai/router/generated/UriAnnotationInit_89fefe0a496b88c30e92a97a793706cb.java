/*
 * Registers six https routes on one host whose paths use /product, /calendar and /home, while
 * every target comes from one calendar package group.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_89fefe0a496b88c30e92a97a793706cb implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // /product/raffle/sms and /product/raffle are two separate entries with different targets.
        // The longer path is registered as its own whole string.
        handler.register("https", "app.shop.example", "/product/raffle/sms", "cool.dingstock.calendar.sms.HomeSmsEditActivity",false);
        handler.register("https", "app.shop.example", "/product/raffle", "cool.dingstock.calendar.sneaker.product.HomeProductDetailActivity",false);
        handler.register("https", "app.shop.example", "/calendar/heavy/release", "cool.dingstock.calendar.ui.raffle.HeavyReleaseActivity",false);
        // This /home path targets a class in the calendar sms package.
        handler.register("https", "app.shop.example", "/home/smsRegistration", "cool.dingstock.calendar.sms.SmsRegistrationActivity",false);
        handler.register("https", "app.shop.example", "/calendar/smsPersonEdit", "cool.dingstock.calendar.sneaker.sms.edit.SmsPersonEditActivity",false);
        handler.register("https", "app.shop.example", "/calendar/featured", "cool.dingstock.calendar.sneaker.heavy.HeavySneakersActivity",false);
    }
}
