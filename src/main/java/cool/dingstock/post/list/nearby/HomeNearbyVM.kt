/*
 * A view model with no state or behaviour of its own beyond BaseViewModel.
 */
package cool.dingstock.post.list.nearby

import cool.dingstock.appbase.mvvm.activity.BaseViewModel

class HomeNearbyVM : BaseViewModel()
