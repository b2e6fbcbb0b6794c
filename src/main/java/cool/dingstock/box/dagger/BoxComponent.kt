/*
 * Declares the Dagger component that supplies dependencies, with bindings from ApiModule, to the
 * view models listed below. Each method takes a view model built elsewhere and fills its
 * injectable members. BoxApiHelper creates one instance lazily and shares it.
 */
package cool.dingstock.box.dagger

import cool.dingstock.appbase.net.retrofit.dagger.ApiModule
import cool.dingstock.box.ui.activity.bag.MyBagViewModel
import cool.dingstock.box.ui.activity.boxDetail.BoxDetailViewModel
import cool.dingstock.box.ui.activity.cashier.BoxCashierVM
import cool.dingstock.box.ui.activity.index.BoxHomeIndexVM
import cool.dingstock.box.ui.activity.openBox.OpenBoxViewModel
import cool.dingstock.box.ui.activity.record.GoldCoinRecordViewModel
import cool.dingstock.box.ui.activity.record.ReceivingRecordViewModel
import cool.dingstock.box.ui.activity.store.buy.goods.BoxBuyGoodsVM
import cool.dingstock.box.ui.activity.store.category.BoxCategoryViewModel
import cool.dingstock.box.ui.activity.store.cloth.BoxClothViewModel
import cool.dingstock.box.ui.activity.store.goods.details.BoxGoodsDetailsVM
import cool.dingstock.box.ui.activity.store.search.history.BoxSearchVM
import cool.dingstock.box.ui.activity.store.search.result.BoxSearchResultVM
import cool.dalrora.box.ui.dialog.BoxSelectCouponDialogViewModel
import cool.dingstock.box.ui.fragment.home.BoxHomeVM
import cool.dingstock.box.ui.fragment.index.BoxIndexViewModel
import dagger.Component
import javax.inject.Singleton

/**
 * Scoped bindings are cached per component instance, so they are shared only by view models
 * injected through the same BoxComponent.
 */
@Singleton
@Component(modules = [ApiModule::class])
interface BoxComponent {

    /**
     * Each method here is a members-injection method whose body Dagger generates; a new view model
     * needs its own entry before it can be injected.
     */
    fun injectOpenBoxViewModel(vm: OpenBoxViewModel)

    fun injectBoxBuyGoodsVM(vm: BoxBuyGoodsVM)

    fun injectBoxCategoryViewModel(vm: BoxCategoryViewModel)

    fun injectReceivingRecordViewModel(vm: ReceivingRecordViewModel)

    fun injectBoxSearchResultVM(vm: BoxSearchResultVM)

    fun injectBoxGoodsDetailsVM(vm: BoxGoodsDetailsVM)

    fun injectBoxHomeVM(vm: BoxHomeVM)

    fun injectBoxDetailViewModel(vm: BoxDetailViewModel)

    fun injectGoldCoinRecordViewModel(vm: GoldCoinRecordViewModel)

    fun injectBoxClothViewModel(vm: BoxClothViewModel)

    fun injectBoxIndexViewModel(vm: BoxIndexViewModel)

    fun injectBoxSearchVM(vm: BoxSearchVM)

    fun injectBoxSelectCouponDialogViewModel(vm: BoxSelectCouponDialogViewModel)

    fun injectBoxCashierVM(vm: BoxCashierVM)

    fun injectMyBagViewModel(vm: MyBagViewModel)

    fun injectBoxHomeIndexVM(vm: BoxHomeIndexVM)

}
