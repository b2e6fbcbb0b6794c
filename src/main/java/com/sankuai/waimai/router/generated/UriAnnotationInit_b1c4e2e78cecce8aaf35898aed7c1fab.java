/*
 * Registers fifteen https routes on one host, mostly under /bp and /lab, with two /home paths.
 * Exactly one of them also passes an interceptor, created anew each time init runs.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

import cool.dingstock.appbase.router.interceptor.DcLoginInterceptor;

public class UriAnnotationInit_b1c4e2e78cecce8aaf35898aed7c1fab implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/bp/clue", "cool.dingstock.bp.ui.clue.ClueActivity",false);
        handler.register("https", "app.shop.example", "/bp/withdrawalRecord", "cool.dingstock.bp.ui.withdrawal.record.WithdrawalRecordActivity",false);
        handler.register("https", "app.shop.example", "/bp/withdrawal", "cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexActivity",false);
        handler.register("https", "app.shop.example", "/bp/strategy", "cool.dingstock.bp.ui.buyStrategy.BuyStrategyActivity",false);
        // This /home path targets a class in the same bp package group as the /bp routes around
        // it.
        handler.register("https", "app.shop.example", "/home/sneaker/good", "cool.dingstock.bp.ui.good.GoodInfoActivity",false);
        handler.register("https", "app.shop.example", "/bp/moutaiArea", "cool.dingstock.bp.ui.theme.MoutaiAreaActivity",false);
        handler.register("https", "app.shop.example", "/bp/themeArea", "cool.dingstock.bp.ui.theme.ThemeAreaActivity",false);
        // This is the only call here with an extra argument. A new DcLoginInterceptor instance is
        // passed after false, so it is attached to this route alone.
        handler.register("https", "app.shop.example", "/bp/remindlist", "cool.dingstock.bp.ui.remind.list.RemindListActivity",false,new DcLoginInterceptor());
        handler.register("https", "app.shop.example", "/home/bp/route", "cool.dingstock.bp.ui.bpRoute.BpRouteActivity",false);
        handler.register("https", "app.shop.example", "/bp/mineReward", "cool.dingstock.bp.ui.reward.MineRewardActivity",false);
        // /lab is a single-segment path and also the prefix of /lab/choseClockStyle and /lab/clock
        // below. Each is a separate register call with its own target class.
        handler.register("https", "app.shop.example", "/lab", "cool.dingstock.bp.ui.index.LabIndexActivity",false);
        handler.register("https", "app.shop.example", "/bp/parse", "cool.dingstock.bp.ui.goodLink.GoodsLinkActivity",false);
        handler.register("https", "app.shop.example", "/bp/signGoods", "cool.dingstock.bp.ui.sign.SignGoodsActivity",false);
        handler.register("https", "app.shop.example", "/lab/choseClockStyle", "cool.dingstock.bp.ui.clock.style.ChoseTimeClockStyleActivity",false);
        handler.register("https", "app.shop.example", "/lab/clock", "cool.dingstock.bp.ui.clock.index.TimeClockActivity",false);
    }
}
