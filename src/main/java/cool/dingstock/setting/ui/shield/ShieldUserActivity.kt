/*
 * The users the signed-in user blocked (/setting/shield, also opened from the message notification
 * settings). The list loads on start and on pull-down and pages in more as it scrolls. A row's
 * state button offers to lift the block (the user dialog); once the server has lifted it the row
 * leaves the list.
 */
package cool.dingstock.setting.ui.shield

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.ApiResult
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.mine.dialog.ShieldUserDialog
import cool.dingstock.setting.ui.shield.item.ShieldItemBinder
import cool.dingstock.setting.ui.shield.item.ShieldListener
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.ActivityShieldUserBinding

@RouterUri(
    path = ["/setting/shield"],
    scheme = "https",
    host = "app.shop.example"
)
class ShieldUserActivity : VMBindingActivity<ShieldViewModel, ActivityShieldUserBinding>() {

    /**
     * Created on first use; it starts with an empty list that refresh results replace.
     */
    private val shieldAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    /** The account whose block is being lifted, removed from the list when the server confirms. */
    private var pending: AccountInfoBriefEntity? = null

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBarShieldAccount.setTitle(R.string.setting_shield_title)
        val binder = ShieldItemBinder()
        binder.setListener(object : ShieldListener {
            // A tap on a row's state button opens the lift-block dialog for that account; the
            // position is not used.
            override fun onShieldAccountClick(entity: AccountInfoBriefEntity, position: Int) {
                showCancelDialog(entity)
            }
        })
        shieldAdapter.addItemBinder(AccountInfoBriefEntity::class.java, binder)
        shieldAdapter.setEmptyView(CommonEmptyView(this, getString(R.string.setting_shield_empty), false, false))
        // Paging runs through the adapter's load-more module, which calls loadNextPage. The
        // refresh layout's own load-more is switched off below, so only one mechanism pages.
        shieldAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
        viewBinding.rvSettingShieldAccount.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSettingShieldAccount.adapter = shieldAdapter
        viewBinding.refreshLayoutShieldAccount.setEnableLoadMore(false)
        viewBinding.refreshLayoutShieldAccount.setOnRefreshListener { viewModel.refresh() }
        // The full-screen loading view covers the first load. The first refresh result hides it,
        // whether it succeeds or fails.
        showLoadingView()
        viewModel.refresh()
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        // A refresh result replaces the whole list and a load-more result appends to it; both then
        // hand their page to endPaging.
        viewModel.refreshResult.observe(this) { result ->
            hideLoadingView()
            viewBinding.refreshLayoutShieldAccount.finishRefresh()
            when (result) {
                is ApiResult.Success<*> -> {
                    val list = accounts(result.data)
                    shieldAdapter.setList(list)
                    endPaging(list)
                }
                is ApiResult.Error -> showErrorView(result.throwable?.message)
            }
        }
        viewModel.loadMoreResult.observe(this) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    val list = accounts(result.data)
                    shieldAdapter.addData(list)
                    endPaging(list)
                }
                is ApiResult.Error -> shieldAdapter.loadMoreModule.loadMoreFail()
            }
        }
        // Whatever the outcome, the loading dialog shown in showCancelDialog is hidden and pending
        // is cleared. Only a success removes the pending account's row.
        viewModel.cancelResult.observe(this) { result ->
            hideLoadingDialog()
            when (result) {
                is ApiResult.Success<*> -> pending?.let { shieldAdapter.remove(it) }
                is ApiResult.Error -> showToastShort(result.throwable?.message)
            }
            pending = null
        }
    }

    /**
     * Keeps only the AccountInfoBriefEntity elements of a list. Null or non-list data gives an
     * empty list, which endPaging treats as the last page.
     */
    private fun accounts(data: Any?): List<AccountInfoBriefEntity> =
        (data as? List<*>)?.filterIsInstance<AccountInfoBriefEntity>() ?: emptyList()

    /** An empty page ends paging. */
    private fun endPaging(page: List<AccountInfoBriefEntity>) {
        // The current load is marked done first, and an empty page then also marks the end.
        // Example: a refresh that returns no accounts shows the empty view and stops further
        // loads.
        shieldAdapter.loadMoreModule.loadMoreComplete()
        if (page.isEmpty()) shieldAdapter.loadMoreModule.loadMoreEnd()
    }

    private fun showCancelDialog(entity: AccountInfoBriefEntity) {
        val dialog = ShieldUserDialog(this)
        // The dialog opens in the blocked state for this user and without the unfollow option, so
        // its one action is lifting the block.
        dialog.userId = entity.id
        dialog.isShielded = true
        dialog.showCancelFollow = false
        dialog.shieldListener = object : cool.dingstock.mine.dialog.ShieldListener {
            override fun onShield(userId: String, isShielded: Boolean) {
                // The entity is kept so that cancelResult can remove exactly this row once the
                // server answers.
                pending = entity
                showLoadingDialog()
                viewModel.cancelShield(entity)
            }

            override fun onCancelFollow(userId: String) {
            }
        }
        dialog.show()
    }
}
