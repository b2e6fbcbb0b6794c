/*
 * An empty view model type for MineCollectionSpaceFragment that inherits everything from
 * BaseViewModel.
 */
package cool.dingstock.mine.ui.index

import cool.dingstock.appbase.mvvm.activity.BaseViewModel

class MineCollectionSpaceVm : BaseViewModel( ) {
}
