/*
 * Shows a user's collection items in a two-column grid that loads in pages through a view model.
 * The factory stores the user id and the avatar-mode flag before the view exists. initVariables
 * then passes the id to the view model, connects the adapter's load-more callback and observes the
 * first-page, more-data and error streams. Tapping an item either sets it as the avatar and
 * resyncs the account, or opens a preview route. An EventBus event and the retry button both
 * reload the first page.
 */
package cool.dingstock.mine.ui.index

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dalrora.appbase.entity.event.update.EventRefreshMineCollectionAndMinePage
import cool.dalrora.appbase.entity.event.update.EventUpdateAvatar
import cool.dingstock.appbase.entity.event.user.UserEvent
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.widget.recyclerview.decotation.GridSpacingItemDecoration
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.FragmentDataCollectionSpaceBinding
import cool.dingstock.mine.itemView.DataCollectionItemBinder
import router.RouterHost
import router.RouteBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineDataCollectionSpaceFragment :
    VmBindingLazyFragment<MineDataCollectionVM, FragmentDataCollectionSpaceBinding>() {

    companion object {
        /**
         * A null userId is stored as an empty string by setupFragmentInfo, and isModifyAvatar ends
         * up with the same value either way.
         */
        fun newInstance(userId: String?, isModifyAvatar: Boolean = false): MineDataCollectionSpaceFragment {
            val fragment = MineDataCollectionSpaceFragment()
            fragment.isModifyAvatar = isModifyAvatar
            fragment.setupFragmentInfo(userId, isModifyAvatar)
            return fragment
        }
    }

    /**
     * Starts empty and is filled only by the first-page and more-data observers.
     */
    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private var mUserId = ""
    var isModifyAvatar = false

    override fun initVariables(
        rootView: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Runs first so the view model has the user id and the observers exist before
        // onVisibleFirst or load-more starts a load.
        initObserver()
        val mBinding = viewBinding
        mAdapter.loadMoreModule.apply {
            isAutoLoadMore = true //自动加载
            isEnableLoadMore = true //启用
            // With preLoadNumber 2, loadMore fires when the grid comes within two items of the
            // end.
            preLoadNumber = 2 // 预加载数量

            setOnLoadMoreListener {
                viewModel.loadMore()
            }

        }
        // Only DataCollectionEntity items react to clicks; other item types are ignored.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val item = adapter.data[position]
            if (item is DataCollectionEntity) {
                if (isModifyAvatar) {
                    // Avatar mode: a failed collect or account fetch ends with a failure toast.
                    lifecycleScope.launchWhenStarted {
                        viewModel.collectEntity(item)
                            .map {
                                // Each collect result is replaced by a fresh account brief, so the
                                // steps below use the updated profile.
                                viewModel.mineApi.fetchAccountBrief(mUserId)
                            }
                            .catch { showToastShort("修改头像失败") }
                            .collectLatest {
                                val accountBriefEntity = it.res
                                accountBriefEntity?.let {
                                    accountBriefEntity.userInfo?.let { user ->
                                        DcAccountManager.syncCircleUser(user)
                                    }
                                }

                                // Posts after the sync, so subscribers receive the newly chosen
                                // avatar rather than the old one.
                                DcAccountManager.getCurrentUser()?.apply {
                                    EventBus.getDefault().post(
                                        EventUpdateAvatar(
                                            id,
                                            avatarUrl,
                                            avatarInfo
                                        )
                                    )
                                }
                                EventBus.getDefault().post(UserEvent.AsyncUserAvatar)

                                // Closes the hosting dialog on success, and dismissing with state
                                // loss allowed still works after state has been saved.
                                if (parentFragment != null && parentFragment is DialogFragment) {
                                    (parentFragment as DialogFragment).dismissAllowingStateLoss()
                                }
                                showToastShort("修改头像成功")
                            }
                    }
                } else {
                    // Preview mode: opens the route built from ApiConfig.host and passes the item
                    // and user id as extras.
                    val targetUrl = "${RouterHost.BASE_URI}/nft/pre"
                    RouteBuilder(requireContext(), targetUrl)
                        .putParcelable("nftAvatarPre", item)
                        .putString("userId", mUserId)
                        .start()
                }
            }
        }
        mAdapter.addItemBinder(DataCollectionEntity::class.java, DataCollectionItemBinder())
        mBinding.rv.layoutManager = GridLayoutManager(mBinding.rv.context, 2)
        mBinding.rv.adapter = mAdapter

        mBinding.rv.addItemDecoration(GridSpacingItemDecoration(SizeUtils.dp2px(10f), false))
    }

    override fun initListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            mUserId = it.getString("userId") ?: mUserId
            isModifyAvatar = it.getBoolean("isModifyAvatar", isModifyAvatar)
        }
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, including while its view is destroyed, and
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("userId", mUserId)
        outState.putBoolean("isModifyAvatar", isModifyAvatar)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMineHub(event: EventRefreshMineCollectionAndMinePage) {
        viewModel.loadFirst()
    }

    /**
     * The first load waits until the fragment is first visible and shows a loading view until data
     * or an error arrives.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        showLoadingView()
        viewModel.loadFirst()
    }

    override fun initStatusView() {
        super.initStatusView()
        mStatusView?.setOnRetryClickListener {
            viewModel.loadFirst()
        }
    }

    private fun initObserver() {
        viewModel.userId = mUserId
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            hideLoadingView()
            showErrorView()
        }
        viewModel.firstPageData.observe(viewLifecycleOwner) { list ->
            hideErrorView()
            hideLoadingView()
            // An empty page clears the list, shows the empty layout and ends paging, so loadMore
            // stops firing.
            if (list.isNullOrEmpty()) {
                mAdapter.setList(emptyList())
                mAdapter.setEmptyView(R.layout.common_empty_layout)
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.setList(list)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.moreData.observe(viewLifecycleOwner) {
            // An empty page ends paging; otherwise its items are appended and the next load-more
            // is allowed.
            if (it.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.addData(it)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Must run before initVariables, because initObserver reads mUserId only once.
     */
    fun setupFragmentInfo(userId: String?, modifyAvatar: Boolean): MineDataCollectionSpaceFragment {
        this@MineDataCollectionSpaceFragment.mUserId = userId ?: ""
        this@MineDataCollectionSpaceFragment.isModifyAvatar = modifyAvatar

        return this@MineDataCollectionSpaceFragment
    }
}
