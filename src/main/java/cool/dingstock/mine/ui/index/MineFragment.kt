/*
 * A user's profile page: the header (MinePostHeaderView) with the counts and entries the server
 * holds for the user, and three pages below it: the user's posts, their digital collections
 * (MineDataCollectionSpaceFragment) and their collection space (MineCollectionSpaceFragment).
 * Without a "userId" argument it shows the signed-in user; a visitor's page adds the follow button
 * and the block / unfollow sheet. Header taps are handled by MineHeaderHandler, the sheet's by
 * ShieldHandler. The layout also holds the older tab page's list (cool.dingstock.mine.fragment
 * .MineFragment); this page hides that layer. On one's own page the big avatar opens
 * SetupNftAvatarDialog.
 */
package cool.dingstock.mine.ui.index

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.viewmodel.HomeIndexViewModel
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.MineFragmentLayoutBinding
import cool.dingstock.mine.dialog.ShieldUserDialog
import cool.dingstock.mine.itemView.MinePostHeaderView
import cool.dingstock.mine.ui.avater.SetupNftAvatarDialog
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The profile page fragment. It is built through newInstance, and an absent or empty "userId"
 * argument makes the view model fall back to the signed-in user's id.
 */
class MineFragment : VmBindingLazyFragment<MineFragmentViewModel, MineFragmentLayoutBinding>() {

    companion object {
        const val KEY_USER_ID = "userId"

        fun newInstance(userId: String?): MineFragment {
            val fragment = MineFragment()
            fragment.arguments = Bundle().apply { putString(KEY_USER_ID, userId) }
            return fragment
        }
    }

    /** The activity's shared view model; it keeps the signed-in user's points for the header. */
    val homeIndexViewModel: HomeIndexViewModel by lazy {
        ViewModelProvider(requireActivity())[HomeIndexViewModel::class.java]
    }

    /** The view model the block and unfollow actions go through. */
    val mineViewModel: MineFragmentViewModel
        get() = viewModel

    private lateinit var headerView: MinePostHeaderView

    private val pageTitles = arrayOf("动态", "数字藏品", "藏品空间")

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // The lookup is null-safe, so a layout without the older layer is left as it is.
        viewBinding.root.findViewById<View>(R.id.mine_index_layer)?.setGoneIf(true)
        // This must run before setupPages and the observers, because getUserId and isMine read the
        // id set here.
        viewModel.setUserId(arguments?.getString(KEY_USER_ID))

        // The header is created in code and added into the binding's "view" container;
        // MineHeaderHandler receives both the header and this fragment.
        headerView = MinePostHeaderView(requireContext())
        headerView.listener = MineHeaderHandler(headerView, this)
        viewBinding.view.addView(headerView)

        // The pages receive the user id and the own-page flag as they are at this moment; a later
        // profile load does not rebuild them.
        setupPages()
        viewBinding.mineSwipeRefresh.setOnRefreshListener {
            loadPage()
        }
        // This runs on every profile the view model posts, both the first load and each reload
        // after a relation action, and it rebuilds the header and the visitor controls each time.
        viewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            viewBinding.mineSwipeRefresh.finishRefresh()
            val mine = viewModel.isMine()
            viewBinding.tvTitle.text = profile.brief.nickName
            headerView.setup(
                profile.brief, profile.desc, profile.followCount, profile.fansCount,
                profile.favorCount, mine, homeIndexViewModel.getScoreInfo()?.credits
            )
            // A profile without userInfo counts as not followed.
            val followed = profile.brief.userInfo?.followed == true
            // The follow bar and the overlay are hidden on one's own page, so only a visitor can
            // follow or open the block sheet.
            viewBinding.llActionContainer.setGoneIf(mine)
            viewBinding.mineOverlay.setGoneIf(mine)
            viewBinding.followView.isSelected = followed
            (viewBinding.followView.getChildAt(0) as? TextView)?.text =
                getString(if (followed) R.string.mine_followed else R.string.mine_follow)
            // The listener is replaced with each profile, so it toggles against the latest state.
            // For example, with followed true a tap calls follow(false), which unfollows.
            viewBinding.followView.setOnClickListener {
                // The request is sent only when requireLogin returns true.
                if (DcAccountManager.requireLogin(requireContext())) {
                    // This dialog is hidden by the relationEvent observer on success;
                    // updateRelation also calls postAlertHide on both success and failure.
                    showLoadingDialog()
                    viewModel.follow(!followed)
                }
            }
            viewBinding.mineOverlay.setOnClickListener {
                // The sheet is set up from this profile: a missing id becomes "", a missing
                // isBlock counts as not blocked, and the cancel-follow entry appears only when the
                // user is followed.
                ShieldUserDialog(requireContext()).apply {
                    userId = viewModel.getUserId() ?: ""
                    isShielded = profile.brief.userInfo?.isBlock == true
                    showCancelFollow = followed
                    shieldListener = ShieldHandler(this@MineFragment)
                }.show()
            }
            val nftAvatar = profile.brief.userInfo?.nftAvatarUrl
            // The top background is loaded only for a non-empty NFT avatar URL, and only once the
            // fragment has reached STARTED.
            if (!nftAvatar.isNullOrEmpty()) {
                lifecycleScope.launchWhenStarted {
                    loadTopBgAvatar(nftAvatar, profile.brief.avatarUrl)
                }
            }
        }
        // A failed profile request ends a pull to refresh too, so its spinner does not run on.
        viewModel.viewStatus.observe(viewLifecycleOwner) {
            if (it is ViewStatus.Error) viewBinding.mineSwipeRefresh.finishRefresh(false)
        }
        // relationEvent is posted only after a relation action succeeds.
        viewModel.relationEvent.observe(viewLifecycleOwner) {
            hideLoadingDialog()
        }
        viewBinding.mineTopLeftIcon.setOnClickListener {
            activity?.onBackPressed()
        }
        // On one's own page the big avatar opens the picker of digital collections to wear.
        viewBinding.mineAvatarBg.setOnClickListener {
            if (viewModel.isMine()) {
                SetupNftAvatarDialog().show(childFragmentManager, SetupNftAvatarDialog.TAG)
            }
        }
    }

    override fun initListeners() {
    }

    /**
     * The first load waits until the page first becomes visible; after that, loads come only from
     * pull to refresh.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        loadPage()
    }

    private fun loadPage() {
        // With no id, because none was given and nobody is signed in, no request is sent: the
        // spinner stops and the header shows the login prompt.
        if (viewModel.getUserId().isNullOrEmpty()) {
            viewBinding.mineSwipeRefresh.finishRefresh()
            headerView.showLoggedOut(getString(R.string.common_login))
            return
        }
        // Points are fetched only for one's own page. Both requests run at once, so the header may
        // show credits from the profile observer or from loadScoreInfo, whichever reply arrives
        // last.
        if (viewModel.isMine()) {
            loadScoreInfo()
        }
        viewModel.loadProfile()
    }

    private fun loadScoreInfo() {
        // A failed request or an err reply leaves the header and the shared view model unchanged.
        viewModel.addDisposable(viewModel.mineApi.fetchScoreInfo().subscribe({
            if (!it.err) {
                homeIndexViewModel.setScoreInfo(it.res)
                // Missing credits are shown as 0.
                headerView.binding.tvScoreCount.text = (it.res?.credits ?: 0).toString()
            }
        }, {}))
    }

    private fun setupPages() {
        // An empty id is passed to the pages when nobody is signed in.
        val userId = viewModel.getUserId() ?: ""
        val mine = viewModel.isMine()
        // The order of these pages must match pageTitles. getPageTitle indexes that array by
        // position, so a fourth page without a fourth title would throw.
        val pages: List<Fragment> = listOf(
            MineDynamicFragment.newInstance(userId),
            MineDataCollectionSpaceFragment.newInstance(userId, false),
            MineCollectionSpaceFragment.newInstance(mine, userId),
        )
        // With this behaviour only the current page is resumed; the other pages stay at most
        // started.
        viewBinding.vp.adapter = object : FragmentPagerAdapter(
            childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = pageTitles[position]
        }
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from the titles, not from the page list.
            override fun getCount(): Int = pageTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ColorTransitionPagerTitleView(context)
                title.text = pageTitles[index]
                title.normalColor = context.getColor(R.color.common_txt_color2)
                title.selectedColor = context.getColor(R.color.common_txt_color1)
                // Tapping a tab switches the pager to that page.
                title.setOnClickListener { viewBinding.vp.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context)
            }
        }
        viewBinding.indicator.navigator = navigator
        // The binding keeps the indicator in step with the pager while the user swipes.
        ViewPagerHelper.bind(viewBinding.indicator, viewBinding.vp)
    }
}
