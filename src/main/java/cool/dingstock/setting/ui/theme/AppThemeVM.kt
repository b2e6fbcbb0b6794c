package cool.dingstock.setting.ui.theme

import cool.dingstock.appbase.mvvm.activity.BaseViewModel

/**
 * Adds no members; it only gives this screen a BaseViewModel type.
 */
class AppThemeVM : BaseViewModel()
