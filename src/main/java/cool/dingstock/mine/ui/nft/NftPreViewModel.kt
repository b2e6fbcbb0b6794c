/*
 * NftPreActivity's calls: wearing the previewed collection as the avatar and reading the owner's
 * profile again afterwards.
 */
package cool.dingstock.mine.ui.nft

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.AccountBriefEntity
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The calls NftPreActivity makes through MineApi.
 */
class NftPreViewModel : BaseViewModel() {

    @Inject
    lateinit var mineApi: MineApi

    init {
        // Injection runs in init, so mineApi is set before either method can be called.
        MineApiHelper.component.inject(this)
    }

    /**
     * The result comes back as a Flow for the caller to collect.
     */
    fun setNftAvatar(entity: DataCollectionEntity): Flow<BaseResult<Any>> = mineApi.collectDataEntity(entity)

    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun fetchAccountBrief(userId: String): BaseResult<AccountBriefEntity> = mineApi.fetchAccountBrief(userId)
}
