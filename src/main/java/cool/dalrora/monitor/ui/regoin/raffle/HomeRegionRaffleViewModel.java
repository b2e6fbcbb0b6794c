/*
 * View model that adds nothing to BaseViewModel's behavior.
 */
package cool.dalrora.monitor.ui.regoin.raffle;

import cool.dingstock.appbase.mvvm.activity.BaseViewModel;

public class HomeRegionRaffleViewModel extends BaseViewModel {

}
