/*
 * The follow and fan lists of a user (route /mine/follow with "follow_type" star or followed and
 * "id", the user's id; the signed-in user when absent). Pull to refresh, more rows at the end of
 * the list; a row opens that user's profile, its state button follows or unfollows.
 */
package cool.dingstock.mine.ui.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.ActivityFollowBinding
import cool.dingstock.widget.DcAvatarView
import router.RouteBuilder

/**
 * Paging lives in FollowViewModel; this activity wires the adapter's load-more, pull to refresh
 * and follow button to it and redraws from its LiveData.
 */
class FollowActivity : VMBindingActivity<FollowViewModel, ActivityFollowBinding>() {

    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun moduleTag(): String = "MINE"

    /**
     * The intent extra wins over a deep-link query parameter of the same name.
     */
    private fun param(key: String): String? =
        intent.getStringExtra(key) ?: intent.data?.getQueryParameter(key)

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Any type other than the fans value is titled as following, though the view model still
        // sends the given value to its page choice.
        viewModel.followType = param("follow_type") ?: FollowViewModel.TYPE_FOLLOWING
        // An empty or missing id means the signed-in user; with nobody signed in it stays empty.
        viewModel.userId = param("id")?.takeIf { it.isNotEmpty() }
            ?: DcAccountManager.getCurrentUser()?.id ?: ""
        viewBinding.titleBar.setTitle(if (viewModel.followType == FollowViewModel.TYPE_FANS) "粉丝" else "关注")
        viewBinding.titleBar.setLeftOnClickListener { finish() }

        mAdapter.addItemBinder(AccountInfoBriefEntity::class.java, FollowItemBinder { user, position ->
            if (DcAccountManager.requireLogin(this)) viewModel.switchFollow(user, position)
        })
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        viewBinding.mineFollowRv.layoutManager = LinearLayoutManager(this)
        viewBinding.mineFollowRv.adapter = mAdapter
        viewBinding.mineFollowRefresh.setOnRefreshListener { viewModel.refresh() }

        viewModel.firstPage.observe(this) {
            // A first page, empty or not, ends the pull-to-refresh spinner and replaces the list.
            viewBinding.mineFollowRefresh.isRefreshing = false
            mAdapter.setList(it)
            // An empty first page shows the shared empty layout and stops load-more.
            if (it.isEmpty()) {
                mAdapter.setEmptyView(R.layout.common_empty_layout)
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.morePage.observe(this) {
            // An empty later page marks the end; only a non-empty one is appended.
            if (it.isEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.addData(it)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // A failed first page ends a pull to refresh too, so its spinner does not run on.
        viewModel.viewStatus.observe(this) {
            if (it is ViewStatus.Error) viewBinding.mineFollowRefresh.isRefreshing = false
        }
        // The view model has already updated the row's entity in place, so rebinding that position
        // shows the new state and fan count.
        viewModel.followChanged.observe(this) { mAdapter.notifyItemChanged(it) }
        // The loading view is shown before the first page is requested.
        showLoadingView()
        viewModel.refresh()
    }

    override fun initListeners() {
    }

    /** One user: avatar, nickname, fan count and the follow state button. */
    class FollowItemBinder(
        private val onFollowClick: (AccountInfoBriefEntity, Int) -> Unit
    ) : BaseItemBinder<AccountInfoBriefEntity, BaseViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mine_item_follow, parent, false))

        override fun convert(holder: BaseViewHolder, data: AccountInfoBriefEntity) {
            // A non-empty NFT avatar is preferred over the plain avatar.
            holder.getView<DcAvatarView>(R.id.mine_follow_user_avatar).setAvatarUrl(
                if (data.nftAvatarUrl.isNullOrEmpty()) data.avatarUrl else data.nftAvatarUrl
            )
            holder.getView<TextView>(R.id.mine_follow_user_nickname).text = data.nickName
            // E.g. fansCount 12 reads "粉丝 12".
            holder.getView<TextView>(R.id.tv_account_follow_number).text = "粉丝 ${data.fansCount}"
            val state = holder.getView<TextView>(R.id.mine_follow_state)
            state.text = if (data.followed) "已关注" else "关注"
            // The selected state lets the button's drawables tell followed from not followed.
            state.isSelected = data.followed
            // The position is read at click time, not bind time, so it is still right after rows
            // above are added or removed.
            state.setOnClickListener { onFollowClick(data, holder.bindingAdapterPosition) }
            holder.itemView.setOnClickListener {
                // A row opens that user's profile by id, whatever the state of its follow button.
                RouteBuilder(it.context, MineConstant.Uri.DYNAMIC).withParam("id", data.id).start()
            }
        }
    }
}
