/*
 * Maps six https deep links on host deeplink.example to calendar screens: raffle SMS editing,
 * product detail, heavy releases, SMS registration, SMS person editing and featured sneakers. Each
 * target is a class name in a string and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class CalendarRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        // /product/raffle/sms and /product/raffle are separate entries with different targets, so
        // the longer path does not fall back to the product detail screen.
        registry.register("https", "deeplink.example", "/product/raffle/sms", "cool.dalrora.calendar.sms.HomeSmsEditActivity",false);
        registry.register("https", "deeplink.example", "/product/raffle", "cool.dalrora.calendar.sneaker.product.HomeProductDetailActivity",false);

        registry.register("https", "deeplink.example", "/calendar/heavy/release", "cool.dalrora.calendar.ui.raffle.HeavyReleaseActivity",false);

        // The path is under /home, but the target is in the calendar module.
        registry.register("https", "deeplink.example", "/home/smsRegistration", "cool.dalrora.calendar.sms.SmsRegistrationActivity",false);


        registry.register("https", "deeplink.example", "/calendar/smsPersonEdit", "cool.dalrora.calendar.sneaker.sms.edit.SmsPersonEditActivity",false);
        registry.register("https", "deeplink.example", "/calendar/featured", "cool.dalrora.calendar.sneaker.heavy.HeavySneakersActivity",false);
    }
}
