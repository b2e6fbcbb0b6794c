package cool.dingstock.box.ui.activity.store.index

import cool.dingstock.appbase.mvvm.activity.BaseViewModel

/**
 * 盒子铺索引界面 ViewModel 空壳
 */
class BoxIndexVM : BaseViewModel()
