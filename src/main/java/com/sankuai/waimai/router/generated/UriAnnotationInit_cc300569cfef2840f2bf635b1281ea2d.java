/*
 * Routes eighteen https links to screens of the mine part. Each screen is given by its full class
 * name as a string, so this class needs no compile-time reference to the activities. Nothing is
 * added until init is called with a UriAnnotationHandler; each register call then adds one scheme,
 * host and path entry. Only two routes carry an interceptor. The last two entries use a different
 * host from the rest, so a link must match both host and path to reach its screen.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

import cool.dingstock.appbase.router.interceptor.DcLoginInterceptor;

/**
 * ServiceInit_662919fc42b52fa203ae72402883abb3 puts this class into the ServiceLoader under
 * IUriAnnotationInit, keyed by its own full class name, so it can be found and its init called.
 */
public class UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // The vip center route passes a fresh DcLoginInterceptor after the false flag; routes with
        // no interceptor simply end after that flag.
        handler.register("https", "app.shop.example", "/vip/center", "cool.dingstock.mine.ui.vip.VipCenterActivity", false,
                new DcLoginInterceptor());
        handler.register("https", "app.shop.example", "/exchange/details", "cool.dingstock.mine.ui.exchange.good.MineExchangeGoodsActivity", false
        );
        handler.register("https", "app.shop.example", "/mine/collection", "cool.dingstock.mine.ui.collection.MineCollectionActivity", false
        );
        handler.register("https", "app.shop.example", "/nft/pre", "cool.dingstock.mine.ui.nft.NftPreActivity", false
        );
        // The follow list is the other login-guarded route. Each guarded route builds its own
        // interceptor instance, so no interceptor object is shared between routes.
        handler.register("https", "app.shop.example", "/mine/follow", "cool.dingstock.mine.ui.follow.FollowActivity", false,
                new DcLoginInterceptor());
        handler.register("https", "app.shop.example", "/home/message", "cool.dingstock.mine.ui.message.NoticeActivity", false
        );
        handler.register("https", "app.shop.example", "/score/exchangeRecord", "cool.dingstock.mine.ui.score.record.ScoreExchangeRecordActivity", false
        );
        handler.register("https", "app.shop.example", "/score/receiveInformation", "cool.dingstock.mine.ui.score.message.ReceiveInformationActivity", false
        );
        handler.register("https", "app.shop.example", "/score/exchangeDetails", "cool.dingstock.mine.ui.score.detail.ScoreDetailActivity", false
        );
        handler.register("https", "app.shop.example", "/score/index", "cool.dingstock.mine.ui.score.index.ScoreIndexActivity", false
        );
        handler.register("https", "app.shop.example", "/mine/medalList", "cool.dingstock.mine.ui.medal.MedalListActivity", false
        );
        handler.register("https", "app.shop.example", "/mine/medalDetail", "cool.dingstock.mine.ui.medal.MedalDetailActivity", false
        );
        handler.register("https", "app.shop.example", "/avatar/pre", "cool.dingstock.mine.ui.avater.AvatarPreviewActivity", false
        );
        handler.register("https", "app.shop.example", "/mine/modifyPendant", "cool.dingstock.mine.ui.avater.ModifyPendantActivity", false
        );
        // All routes up to here, and the debug route below, sit on app.shop.example.
        handler.register("https", "app.shop.example", "/mine/dynamic", "cool.dingstock.mine.dynamic.UserDynamicActivity", false
        );
        // Screens of the older mine tab, registered for the links their callers use: the debug
        // page (VersionFoot's app.example link, which CommonUriHandler moves to the app host), and
        // the points mall and the followed regions (the tab's menu links on app.mobile.example).
        handler.register("https", "app.shop.example", "/mine/debug", "cool.dingstock.mine.activity.MineDebugIndexActivity", false);
        // This route and the next are on app.mobile.example, so the same path on app.shop.example
        // does not reach them.
        handler.register("https", "app.mobile.example", "/mine/mall", "cool.dingstock.mine.activity.MineMallIndexActivity", false);
        handler.register("https", "app.mobile.example", "/region/manage", "cool.dingstock.mine.activity.MineRegionActivity", false);
    }
}
