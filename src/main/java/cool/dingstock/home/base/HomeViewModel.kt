/*
 * Abstract shared base for home view models, and HomeComponent can inject it.
 */
package cool.dingstock.home.base

import cool.dingstock.appbase.mvvm.activity.BaseViewModel

abstract class HomeViewModel: BaseViewModel()
