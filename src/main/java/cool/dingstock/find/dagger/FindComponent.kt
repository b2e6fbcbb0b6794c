/*
 * Dagger component built from NetworkModule that injects dependencies into this module's view
 * models. Each method fills the @Inject members of one view model type. A view model must call its
 * method before it uses those members, usually through the shared instance that FindApiHelper
 * holds. Because the component is @Singleton, any singleton-scoped bindings from NetworkModule are
 * shared by every view model that the same component instance injects.
 */
package cool.dingstock.find.dagger

import api.NetworkModule
import cool.dingstock.find.ui.dialog.choose.ChooseTopicViewModel
import cool.dingstock.find.ui.dialog.filter.TalkTradingFilterVM
import cool.dingstock.find.ui.party.PartyDetailsVM
import cool.dingstock.find.ui.talk.all.FindAllTalkViewModel
import cool.dingstock.find.ui.talk.detail.FindTalkDetailViewModel
import cool.dingstock.find.ui.talk.hotRank.HotRankDetailViewModel
import cool.dingstock.find.ui.talk.publish.city.SelectCityViewModel
import cool.dingstock.find.ui.talk.publish.dynamic.CircleDynamicEditViewModel
import cool.dingstock.find.ui.talk.publish.dynamic.PostEditViewModel
import cool.dingstock.find.ui.talk.publish.dynamic.TransactionEditViewModel
import cool.dingstock.find.ui.talk.publish.goods.SelectGoodsViewModel
import cool.dingstock.find.ui.talk.publish.location.LocationViewModel
import dagger.Component
import javax.inject.Singleton

/**
 * This scope must match the scope of NetworkModule's scoped providers, or Dagger rejects the graph
 * at build time.
 */
@Singleton
@Component(
    modules = [
        NetworkModule::class
    ]
)
interface FindComponent {
    fun injectTransactionEdit(vm: TransactionEditViewModel)
    fun injectSelectCity(vm: SelectCityViewModel)
    fun injectChooseTopic(vm: ChooseTopicViewModel)
    fun injectLocation(vm: LocationViewModel)
    fun injectSelectGoods(vm: SelectGoodsViewModel)
    fun injectAllTalk(vm: FindAllTalkViewModel)
    fun injectHotRankDetail(vm: HotRankDetailViewModel)
    fun injectPartyDetails(partyDetailsVM: PartyDetailsVM)
    fun injectCircleDynamicEdit(vm: CircleDynamicEditViewModel)
    fun injectTalkDetail(viewModel: FindTalkDetailViewModel)
    fun injectPostEdit(viewModel: PostEditViewModel)
    fun injectTalkTradingFilter(viewModel: TalkTradingFilterVM)

}
