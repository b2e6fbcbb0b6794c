/*
 * The mine part's Dagger component: fills the API fields of the mine view models and screens.
 * DaggerMineComponent implements it; MineApiHelper holds the one instance.
 */
package cool.dalrora.mine.dagger

import cool.dingstock.appbase.net.retrofit.dagger.ApiModule
import cool.dingstock.mine.ui.avater.AvatarPreviewViewModel
import cool.dingstock.mine.ui.avater.ModifyPendantViewModel
import cool.dingstock.mine.ui.collection.MineCollectionViewModel
import cool.dingstock.mine.ui.exchange.good.MineExchangeGoodsViewModel
import cool.dingstock.mine.ui.follow.FollowViewModel
import cool.dingstock.mine.ui.index.MineDataCollectionVM
import cool.dingstock.mine.ui.index.MineDynamicViewModel
import cool.dingstock.mine.ui.index.MineFragment
import cool.dingstock.mine.ui.index.MineFragmentViewModel
import cool.dingstock.mine.ui.index.MineLotteryNotesViewModel
import cool.dingstock.mine.ui.medal.MedalDetailViewModel
import cool.dingstock.mine.ui.medal.MedalListViewModel
import cool.dingstock.mine.ui.message.NoticeViewModel
import cool.dingstock.mine.ui.nft.NftPreViewModel
import cool.dingstock.mine.ui.score.detail.ScoreDetailActivity
import cool.dingstock.mine.ui.score.index.ScoreIndexVM
import cool.dingstock.mine.ui.score.message.ReceiveInformationActivity
import cool.dingstock.mine.ui.score.record.ScoreExchangeRecordActivity
import cool.dingstock.mine.ui.vip.VipCenterVm
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApiModule::class])
interface MineComponent {

    /**
     * Parameter names carry no meaning to Dagger; only the parameter type selects which fields are
     * filled.
     */
    fun inject(mineDynamicViewModel: MineDynamicViewModel)

    fun inject(noticeViewModel: NoticeViewModel)

    fun inject(followViewModel: FollowViewModel)

    fun inject(medalListViewModel: MedalListViewModel)

    fun inject(mineFragmentViewModel: MineFragmentViewModel)

    fun inject(mineDataCollectionVM: MineDataCollectionVM)

    fun inject(medalDetailViewModel: MedalDetailViewModel)

    fun inject(mineExchangeGoodsViewModel: MineExchangeGoodsViewModel)

    fun inject(mineCollectionViewModel: MineCollectionViewModel)

    fun inject(mineLotteryNotesViewModel: MineLotteryNotesViewModel)

    fun inject(avatarPreviewViewModel: AvatarPreviewViewModel)

    /**
     * MineFragment and MineFragmentViewModel are separate targets; injecting one does not fill the
     * other's fields.
     */
    fun inject(mineFragment: MineFragment)

    fun inject(modifyPendantViewModel: ModifyPendantViewModel)

    fun inject(nftPreViewModel: NftPreViewModel)

    /**
     * Three activities of the score screens are targets here (this one, ReceiveInformationActivity
     * and ScoreDetailActivity); the rest are view models, MineFragment and one item binder.
     */
    fun inject(scoreExchangeRecordActivity: ScoreExchangeRecordActivity)

    fun inject(scoreIndexVM: ScoreIndexVM)

    /**
     * The only target named by its full package, since it is not imported.
     */
    fun inject(scoreTaskItemBinder: cool.dingstock.mine.itemView.ScoreTaskItemBinder)

    fun inject(receiveInformationActivity: ReceiveInformationActivity)

    fun inject(scoreDetailActivity: ScoreDetailActivity)

    /**
     * A new consumer of the mine APIs needs an overload here with its exact class; a subclass
     * passed to a supertype overload gets only the supertype's fields.
     */
    fun inject(vipCenterVm: VipCenterVm)
}
