/*
 * Shows a paged list of user accounts backed by UserListVm, and picks the row binder from a list
 * type passed in the fragment arguments. At setup the list type and the current user id are copied
 * into the view model. LiveData observers then turn refresh, load-more, empty, error and
 * follow-toggle results into adapter updates and loading or refresh indicators. The first load
 * starts when the fragment first becomes visible, and pull-to-refresh, reload and EventBus
 * follow-change events request the data again.
 */
package cool.dingstock.im.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.OnItemClickListener
import cool.dingstock.appbase.constant.AccountConstant
import cool.dingstock.appbase.constant.MineConstant
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dalrora.appbase.entity.event.relation.EventFollowChange
import cool.dingstock.appbase.list.fragment.AbsListFragment
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.im.R
import cool.dingstock.im.databinding.FragmentUserListBinding
import cool.dingstock.im.userList.FollowEachOtherItemBinder
import cool.dingstock.im.viewmodel.UserListVm
import cool.dingstock.uicommon.mine.item.ClickFollowStateListener
import cool.dingstock.uicommon.mine.item.FollowItemBinder
import router.RouteBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserListFragment : AbsListFragment<UserListVm, FragmentUserListBinding>() {

    /**
     * This is filled from the arguments in initVariables and read by initView to choose a binder,
     * so it must be set before initView runs.
     */
    private var fragmentType: String = ""

    private val followItemBinder by lazy {
        FollowItemBinder()
    }

    private val followEachOtherItemBinder by lazy {
        FollowEachOtherItemBinder()
    }

    /**
     * Every refresh outcome calls this, so both the full-screen loading view and the
     * pull-to-refresh animation end.
     */
    private fun finishRequest() {
        hideLoadingView()
        viewBinding.refreshLayout.finishRefresh()
    }

    private fun initView() {
        // The false argument keeps the full-screen loading view from appearing over the
        // pull-to-refresh spinner.
        viewBinding.refreshLayout.setOnRefreshListener {
            refreshPage(false)
        }

        // Any other value, including the text "null" from a missing argument, uses the plain
        // follow binder.
        if (fragmentType == "FOLLOW_EACH_OTHER") {
            pageAdapter.addItemBinder(AccountInfoBriefEntity::class.java, followEachOtherItemBinder)
        } else {
            pageAdapter.addItemBinder(AccountInfoBriefEntity::class.java, followItemBinder)
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = pageAdapter
    }

    /**
     * The default true shows the loading view for the first load, and background refreshes pass
     * false. Results come back through the observers in syncUI.
     */
    private fun refreshPage(isFirst: Boolean = true) {
        if (isFirst) {
            showLoadingView()
        }
        viewModel.refresh()
    }

    private fun routeToUserIndex(userData: AccountInfoBriefEntity) {
        context?.let {
            RouteBuilder(it, MineConstant.Uri.DYNAMIC)
                .withString(
                    "id", userData.id
                )
                .start()
        }
    }

    private fun syncUI() {
        viewModel.errorMessage.observe(this) {
            showFailedDialog(it)
        }

        // Refresh results reach updateDataList with false, and load-more results at the moreUsers
        // observer pass true.
        viewModel.refreshUsers.observe(this) {
            finishRequest()
            updateDataList(it, false)
        }

        viewModel.state.observe(this) {
            hideLoadingView()

            // Empty after a refresh clears the adapter so the empty layout shows, while Empty
            // after a load-more only ends the load-more state. Error ends refresh indicators or
            // fails the load-more, because the message itself comes through errorMessage.
            when (it) {
                is RequestState.Empty -> {
                    if (it.isRefresh) {
                        finishRequest()
                        // 空列表数据
                        pageAdapter.setList(emptyList())
                    } else {
                        pageAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                is RequestState.Error -> {
                    if (it.isRefresh) {
                        finishRequest()
                    } else {
                        pageAdapter.loadMoreModule.loadMoreFail()
                    }
                }
                else -> {}
            }
        }

        viewModel.moreUsers.observe(this) {
            updateDataList(it, true)
        }

        viewModel.followedUser.observe(this) { user ->

            val itemPos = pageAdapter.data.indexOfFirst { item -> item is AccountInfoBriefEntity && item.id == user.id }

            pageAdapter.notifyItemChanged(itemPos)

            if (user.followed) {
                showSuccessDialog("关注成功")
            } else
                showSuccessDialog("取关成功")
        }
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // A missing argument makes toString return the text "null", not an empty string.
        fragmentType = arguments?.getString(KEY_ID).toString()
        viewModel.listType = fragmentType

        viewModel.userId = DcAccountManager.getCurrentUser()?.id

        initView()
        syncUI()

        super.initVariables(rootView, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration here is paired with unregistration in onDestroy, so follow events reach
        // this fragment only while it exists.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()

        // The empty view is attached just before the first refresh, which happens on first
        // visibility rather than at creation.
        pageAdapter.setEmptyView(R.layout.common_empty_layout)
        refreshPage()
    }

    override fun reload() {
        super.reload()
        refreshPage()
    }

    override fun setUpAdapter() {
        // Follow button taps go to the view model, and the updated user returns through
        // followedUser.
        followItemBinder.clickFollowStateListener = object : ClickFollowStateListener {
            override fun onFollowStateClick(item: AccountInfoBriefEntity, position: Int) {
                if (!DcAccountManager.isLoggedIn()) {
                    DcRouter(AccountConstant.Uri.INDEX).start()
                    return
                }
                viewModel.toggleFollow(item)
            }
        }

        followItemBinder.clickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: BaseBinderAdapter, holder: BaseViewHolder, position: Int) {
                val bean = adapter.getItem(position)
                if (bean is AccountInfoBriefEntity) {
                    routeToUserIndex(bean)
                }
            }
        }
    }

    override fun initListeners() {
    }

    /**
     * Any follow change triggers a background refresh, and the event payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFansStateChange(eventFollowChange: EventFollowChange?) {
        refreshPage(false)
    }

    override fun fetchMoreData() {
        viewModel.loadMore()
    }

    companion object {
        /**
         * The list type is stored under KEY_ID, and initVariables reads it back from there.
         */
        fun newInstance(listTypeStr: String?): UserListFragment {
            val fragment = UserListFragment()
            val bundle = Bundle()
            bundle.putString(KEY_ID, listTypeStr)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_ID = "user_list_key"
    }
}
