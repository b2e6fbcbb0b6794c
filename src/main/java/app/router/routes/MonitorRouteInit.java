/*
 * Maps twenty https deep links on host deeplink.example to monitor and region screens. These
 * include shielding, category subscription, topics, rules, management, details, prices, reminders,
 * logs, stock, cities, the region list, VIP and settings. Each target is a class name in a string
 * and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class MonitorRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/monitor/shield", "cool.dalrora.monitor.ui.shield.ShieldActivity",false);
        registry.register("https", "deeplink.example", "/monitor/category", "cool.dalrora.monitor.ui.category.CategorySubscriptionActivity",false);
        registry.register("https", "deeplink.example", "/monitor/topic", "cool.dalrora.monitor.ui.topic.MonitorTopicActivity",false);
        registry.register("https", "deeplink.example", "/monitor/select_channel", "cool.dalrora.monitor.ui.rule.MonitorSelectChannelActivity",false);
        registry.register("https", "deeplink.example", "/monitor/setting_rule", "cool.dalrora.monitor.ui.rule.MonitorSettingRuleActivity",false);
        // /monitor/manage and /region/manage both name MonitorManagerActivity, so both links open
        // the same screen. Changing this target means changing both lines.
        registry.register("https", "deeplink.example", "/monitor/manage", "cool.dalrora.monitor.ui.manager.MonitorManagerActivity",false);
        registry.register("https", "deeplink.example", "/region/manage", "cool.dalrora.monitor.ui.manager.MonitorManagerActivity",false);
        // The package segment is spelled "regoin". The string has to match the real package
        // exactly or the class will not be found.
        registry.register("https", "deeplink.example", "/region/comment", "cool.dalrora.monitor.ui.regoin.comment.HomeRaffleCommentActivity",false);
        registry.register("https", "deeplink.example", "/region/raffle", "cool.dalrora.monitor.ui.regoin.raffle.HomeRegionRaffleActivity",false);
        registry.register("https", "deeplink.example", "/region/addressOrder", "cool.dalrora.monitor.ui.regoin.zoneContainer.ZoneContainerActivity",false);
        registry.register("https", "deeplink.example", "/monitor/detail", "cool.dalrora.monitor.ui.detail.MonitorDetailActivity",false);
        registry.register("https", "deeplink.example", "/monitor/categoryDetail", "cool.dalrora.monitor.ui.detail.CategoryDetailActivity",false);
        registry.register("https", "deeplink.example", "/monitor/price", "cool.dalrora.monitor.ui.price.parent.PriceHomeActivity",false);
        registry.register("https", "deeplink.example", "/monitor/remind_setting", "cool.dalrora.monitor.ui.remindSetting.RemindSettingActivity",false);
        registry.register("https", "deeplink.example", "/monitor/log", "cool.dalrora.monitor.ui.log.MonitorLogActivity",false);
        // The path says share but the target is MonitorStockActivity, so a search by path and a
        // search by class lead to different words.
        registry.register("https", "deeplink.example", "/monitor/share", "cool.dalrora.monitor.ui.stock.parent.MonitorStockActivity",false);
        registry.register("https", "deeplink.example", "/monitor/monitor_city", "cool.dalrora.monitor.ui.monitorCity.MonitorCityActivity",false);
        // This target sits in monitor.regions, not under monitor.ui like the other entries.
        registry.register("https", "deeplink.example", "/region/list", "cool.dalrora.monitor.regions.MonitorCenterRegionsActivity",false);
        // The target is named as a dialog, yet it is registered with the same call and arguments
        // as the activities.
        registry.register("https", "deeplink.example", "/monitor/vip", "cool.dalrora.monitor.dialog.MonitorVIPDialog",false);
        registry.register("https", "deeplink.example", "/monitor/setting", "cool.dalrora.monitor.setting.MonitorSettingActivity",false);

    }
}
