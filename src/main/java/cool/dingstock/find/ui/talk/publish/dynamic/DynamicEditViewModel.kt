/*
 * Declares an empty ViewModel that adds nothing to BaseViewModel.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import cool.dingstock.appbase.mvvm.activity.BaseViewModel

class DynamicEditViewModel: BaseViewModel() {

}
