/*
 * Maps fifteen https deep links on host deeplink.example to screens in the bp module. These cover
 * clues, withdrawals, buying strategy, goods, theme areas, reminders, routes, rewards, the lab
 * index, link parsing, signed goods and the clock screens. Each target is a class name in a string
 * and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class BpRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/bp/clue", "cool.dalrora.bp.ui.clue.ClueActivity",false);
        registry.register("https", "deeplink.example", "/bp/withdrawalRecord", "cool.dalrora.bp.ui.withdrawal.record.WithdrawalRecordActivity",false);
        registry.register("https", "deeplink.example", "/bp/withdrawal", "cool.dalrora.bp.ui.withdrawal.index.WithdrawalIndexActivity",false);
        registry.register("https", "deeplink.example", "/bp/strategy", "cool.dalrora.bp.ui.buyStrategy.BuyStrategyActivity",false);
        // This path is under /home/sneaker, but the target is in the bp module; /home/bp/route
        // below is the same.
        registry.register("https", "deeplink.example", "/home/sneaker/good", "cool.dalrora.bp.ui.good.GoodInfoActivity",false);
        registry.register("https", "deeplink.example", "/bp/moutaiArea", "cool.dalrora.bp.ui.theme.MoutaiAreaActivity",false);
        registry.register("https", "deeplink.example", "/bp/themeArea", "cool.dalrora.bp.ui.theme.ThemeAreaActivity",false);
        // This is the only entry in these tables that passes an interceptor. A new
        // RemindListInterceptor is created each time this method runs, and it is bound to
        // /bp/remindlist alone.
        registry.register("https", "deeplink.example", "/bp/remindlist", "cool.dalrora.bp.ui.remind.list.RemindListActivity", false, new cool.dingstock.appbase.router.interceptor.RemindListInterceptor());
        registry.register("https", "deeplink.example", "/home/bp/route", "cool.dalrora.bp.ui.bpRoute.BpRouteActivity",false);
        registry.register("https", "deeplink.example", "/bp/mineReward", "cool.dalrora.bp.ui.reward.MineRewardActivity",false);
        // /lab, /lab/choseClockStyle and /lab/clock are three separate entries, each with its own
        // target class.
        registry.register("https", "deeplink.example", "/lab", "cool.dalrora.bp.ui.index.LabIndexActivity",false);
        registry.register("https", "deeplink.example", "/bp/parse", "cool.dalrora.bp.ui.goodLink.GoodsLinkActivity",false);
        registry.register("https", "deeplink.example", "/bp/signGoods", "cool.dalrora.bp.ui.sign.SignGoodsActivity",false);
        registry.register("https", "deeplink.example", "/lab/choseClockStyle", "cool.dalrora.bp.ui.clock.style.ChoseTimeClockStyleActivity",false);
        registry.register("https", "deeplink.example", "/lab/clock", "cool.dalrora.bp.ui.clock.index.TimeClockActivity",false);
    }
}
