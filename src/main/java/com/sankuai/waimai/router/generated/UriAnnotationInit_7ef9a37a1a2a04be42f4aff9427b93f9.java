/*
 * Registers twenty https routes on one host, mostly under /monitor and /region, mapping each path
 * to a class-name string. init only issues register calls and keeps no state of its own.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_7ef9a37a1a2a04be42f4aff9427b93f9 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/monitor/shield", "cool.dingstock.monitor.ui.shield.ShieldActivity",false);
        handler.register("https", "app.shop.example", "/monitor/category", "cool.dingstock.monitor.ui.category.CategorySubscriptionActivity",false);
        handler.register("https", "app.shop.example", "/monitor/topic", "cool.dingstock.monitor.ui.topic.MonitorTopicActivity",false);
        // select_channel and setting_rule use underscores, unlike the camelCase paths nearby, so
        // links must spell them exactly. Both point at classes in the same rule package.
        handler.register("https", "app.shop.example", "/monitor/select_channel", "cool.dingstock.monitor.ui.rule.MonitorSelectChannelActivity",false);
        handler.register("https", "app.shop.example", "/monitor/setting_rule", "cool.dingstock.monitor.ui.rule.MonitorSettingRuleActivity",false);
        // /monitor/manage and /region/manage both name the manager screen class, so two different
        // links open the same screen. Renaming that class means editing both strings.
        handler.register("https", "app.shop.example", "/monitor/manage", "cool.dingstock.monitor.ui.manager.MonitorManagerActivity",false);
        handler.register("https", "app.shop.example", "/region/manage", "cool.dingstock.monitor.ui.manager.MonitorManagerActivity",false);
        handler.register("https", "app.shop.example", "/region/comment", "cool.dingstock.monitor.ui.regoin.comment.HomeRaffleCommentActivity",false);
        // This target lies in a different package from the other routes in this file, though its
        // path sits under /region with them.
        handler.register("https", "app.shop.example", "/region/raffle", "cool.dingstock.home.activity.HomeRegionRaffleActivity",false);
        // The path addressOrder and the zone container class share no word, so trace this link by
        // its path rather than by its class name.
        handler.register("https", "app.shop.example", "/region/addressOrder", "cool.dingstock.monitor.ui.regoin.zoneContainer.ZoneContainerActivity",false);
        handler.register("https", "app.shop.example", "/monitor/detail", "cool.dingstock.monitor.ui.detail.MonitorDetailActivity",false);
        handler.register("https", "app.shop.example", "/monitor/categoryDetail", "cool.dingstock.monitor.ui.detail.CategoryDetailActivity",false);
        handler.register("https", "app.shop.example", "/monitor/price", "cool.dingstock.monitor.ui.price.parent.PriceHomeActivity",false);
        handler.register("https", "app.shop.example", "/monitor/remind_setting", "cool.dingstock.monitor.ui.remindSetting.RemindSettingActivity",false);
        handler.register("https", "app.shop.example", "/monitor/log", "cool.dingstock.monitor.ui.log.MonitorLogActivity",false);
        handler.register("https", "app.shop.example", "/monitor/share", "cool.dingstock.monitor.ui.stock.parent.MonitorStockActivity",false);
        handler.register("https", "app.shop.example", "/monitor/monitor_city", "cool.dingstock.monitor.ui.monitorCity.MonitorCityActivity",false);
        handler.register("https", "app.shop.example", "/region/list", "cool.dingstock.monitor.regions.MonitorCenterRegionsActivity",false);
        handler.register("https", "app.shop.example", "/monitor/vip", "cool.dingstock.monitor.dialog.MonitorVIPDialog",false);
        // This is the last entry. Counting /region/list above, this file registers five /region
        // paths and fifteen /monitor paths.
        handler.register("https", "app.shop.example", "/monitor/setting", "cool.dingstock.monitor.setting.MonitorSettingActivity",false);
    }
}
