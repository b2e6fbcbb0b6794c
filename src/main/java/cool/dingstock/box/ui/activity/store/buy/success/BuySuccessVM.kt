/*
 * An empty view model that only fills the activity's type parameter.
 */
package cool.dingstock.box.ui.activity.store.buy.success

import cool.dingstock.appbase.mvvm.activity.BaseViewModel

class BuySuccessVM : BaseViewModel() {

}
