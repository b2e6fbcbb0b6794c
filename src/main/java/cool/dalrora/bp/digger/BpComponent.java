/*
 * The bp part's Dagger component: what DaggerBpComponent implements, one inject overload per
 * class whose @Inject fields (the bp, home and common APIs) it fills.
 */
package cool.dalrora.bp.digger;

import cool.dalrora.bp.helper.BpTimeCalibrationHelper;
import cool.dingstock.bp.ui.bpRoute.BPRouteVM;
import cool.dingstock.bp.ui.bpRoute.BpRouteActivity;
import cool.dingstock.bp.ui.buyStrategy.BuyStrategyVm;
import cool.dingstock.bp.ui.clock.index.TimeClockVm;
import cool.dingstock.bp.ui.clue.ClueViewModel;
import cool.dingstock.bp.ui.dialog.BuyStrategyDialogVm;
import cool.dingstock.bp.ui.good.GoodInfoViewModel;
import cool.dingstock.bp.ui.goodLink.GoodsLinkViewModel;
import cool.dingstock.bp.ui.index.LibIndexViewModel;
import cool.dingstock.bp.ui.remind.list.RemindListViewModel;
import cool.dingstock.bp.ui.reward.MineRewardVM;
import cool.dingstock.bp.ui.sign.SignGoodsViewModel;
import cool.dingstock.bp.ui.sign.fragment.SignGoodsFragmentViewModel;
import cool.dingstock.bp.ui.theme.MoutaiAreaViewModel;
import cool.dingstock.bp.ui.theme.MoutaiListViewModel;
import cool.dingstock.bp.ui.theme.ThemeAreaViewModel;
import cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexVm;
import cool.dingstock.bp.ui.withdrawal.record.WithDrawVM;

public interface BpComponent {
    void inject(BuyStrategyVm target);

    /**
     * Takes the nested ApiHolder class, not BpTimeCalibrationHelper itself, so only the holder's
     * fields get APIs.
     */
    void inject(BpTimeCalibrationHelper.ApiHolder target);

    void inject(LibIndexViewModel target);

    void inject(GoodsLinkViewModel target);

    void inject(RemindListViewModel target);

    void inject(MoutaiListViewModel target);

    void inject(WithDrawVM target);

    void inject(SignGoodsFragmentViewModel target);

    void inject(ThemeAreaViewModel target);

    void inject(SignGoodsViewModel target);

    void inject(WithdrawalIndexVm target);

    /**
     * The only activity among the targets; like every target, it must call inject on the component
     * itself before its APIs are used.
     */
    void inject(BpRouteActivity target);

    void inject(BPRouteVM target);

    void inject(BuyStrategyDialogVm target);

    void inject(ClueViewModel target);

    void inject(TimeClockVm target);

    void inject(GoodInfoViewModel target);

    void inject(MoutaiAreaViewModel target);

    /**
     * Adding a new consumer of the bp APIs means adding an overload here with its exact class.
     */
    void inject(MineRewardVM target);

}
