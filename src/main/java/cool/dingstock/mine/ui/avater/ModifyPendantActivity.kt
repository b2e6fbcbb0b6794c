/*
 * The signed-in user's avatar pendants (route /mine/modifyPendant): the avatar with the chosen
 * pendant over the list of pendants. Tapping a pendant tries it on the avatar; the button wears it,
 * or takes it off when it is the one worn, through ModifyPendantViewModel; the answer is shown.
 */
package cool.dingstock.mine.ui.avater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.mine.PendantDetail
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.mine.databinding.ActivityModifyPendantBinding
import cool.dingstock.mine.databinding.FragmentPendantListBinding
import cool.dingstock.mine.itemView.PendantItemBinder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Two view models share the work: ModifyPendantViewModel owns the fetched home data, the chosen
 * pendant and the wear call, while PendantListViewModel only holds the list the grid shows.
 */
class ModifyPendantActivity : VMBindingActivity<ModifyPendantViewModel, ActivityModifyPendantBinding>() {

    /**
     * One title means one pager page; the pager and the tab strip both count this list, so adding
     * a title adds a page and a tab together.
     */
    private val titles = listOf("全部挂件")
    /**
     * Activity-scoped through ViewModelProvider(this), so the list survives configuration changes
     * along with the main view model.
     */
    private val listViewModel by lazy { ViewModelProvider(this)[PendantListViewModel::class.java] }
    /**
     * A single adapter is shared by the pager's page; with only one page no two RecyclerViews
     * attach it at once.
     */
    private val pendantAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("头像挂件")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        pendantAdapter.addItemBinder(PendantDetail::class.java, PendantItemBinder().apply {
            // A tap only tries the pendant on; nothing is sent until the wear button is pressed.
            setOnItemClick { _, _, position -> choose(position) }
        })
        // Pages are plain inflated views rather than fragments, so the root returned from
        // instantiateItem is the key, compared by identity in isViewFromObject.
        viewBinding.pendantVp.adapter = object : PagerAdapter() {
            override fun getCount(): Int = titles.size
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = FragmentPendantListBinding.inflate(LayoutInflater.from(container.context), container, false)
                // Pendants are laid out three to a row.
                page.pendantRv.layoutManager = GridLayoutManager(container.context, 3)
                page.pendantRv.adapter = pendantAdapter
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Removing the root undoes the addView from instantiateItem.
                container.removeView(obj as View)
            }
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = context.getColor(cool.dingstock.mine.R.color.common_txt_color2)
                    selectedColor = context.getColor(cool.dingstock.mine.R.color.common_txt_color1)
                    // A tap on a title moves the pager; ViewPagerHelper keeps the strip following
                    // swipes in the other direction.
                    setOnClickListener { viewBinding.pendantVp.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        viewBinding.categoryTab.navigator = navigator
        ViewPagerHelper.bind(viewBinding.categoryTab, viewBinding.pendantVp)

        lifecycleScope.launch {
            // Null home values are skipped, so only a real answer hides the loading view.
            viewModel.homeState.collect { home ->
                home ?: return@collect
                hideLoadingView()
                // The page is shown once the pendants arrive, so no loading dialog stays up.
                viewModel.hideLoadingDialog()
                // A missing list is treated as empty, which leaves the grid blank and nothing
                // chosen.
                val list = home.list ?: arrayListOf()
                val wornId = home.user?.avatarPendantId
                // Marks the worn pendant as selected so the grid and the avatar open on it; when
                // several flags could change, all are rewritten here.
                list.forEach { it.selected = it.id == wornId }
                // No worn pendant makes the chosen pendant null, which showAvatar turns into the
                // prompt text.
                viewModel.detailState.value = list.firstOrNull { it.selected }
                // The grid is filled through listViewModel.pendants and its collector below, not
                // by setting the adapter here.
                listViewModel.setPendants(list)
                showAvatar()
            }
        }
        lifecycleScope.launch {
            listViewModel.pendants.collect { pendantAdapter.setList(it) }
        }
        lifecycleScope.launch {
            // Empty messages are skipped; the success handler clears the message to empty, so a
            // later identical message counts as a new value.
            viewModel.messageState.collect { if (it.isNotEmpty()) showToastShort(it) }
        }
        // After a wear or take-off succeeds the avatar and button text are redrawn from the view
        // model's current state.
        viewModel.successLiveData.observe(this) {
            viewModel.messageState.value = ""
            showAvatar()
        }
        // The loading view stays until homeState delivers a non-null value.
        showLoadingView()
        viewModel.getPendantHome()
    }

    override fun initListeners() {
        // No pendant is passed; the view model acts on the pendant it already holds as chosen.
        viewBinding.wearBtn.setOnClickListener { viewModel.wearPendant() }
    }

    /**
     * Re-flags the whole list so exactly one pendant is selected; e.g. moving from index 0 to
     * index 2 changes two rows, hence the full data-set refresh.
     */
    private fun choose(position: Int) {
        val list = listViewModel.pendants.value
        list.forEachIndexed { i, p -> p.selected = i == position }
        // An index outside the list leaves nothing chosen, and the button falls back to its
        // prompt.
        viewModel.detailState.value = list.getOrNull(position)
        pendantAdapter.notifyDataSetChanged()
        showAvatar()
    }

    /** The avatar with the chosen pendant, and the button's word for it. */
    private fun showAvatar() {
        val user = viewModel.homeState.value?.user
        val chosen = viewModel.detailState.value
        viewBinding.avatarIv.setupAvatar(
            DcAvatarInfo(user?.nftAvatarId, user?.nftAvatarUrl, user?.avatarUrl, chosen?.imageUrl, chosen?.name, chosen?.id)
        )
        // E.g. worn id "p1": choosing p1 gives the take-off text, choosing p2 gives the wear text,
        // and choosing nothing gives the prompt.
        viewBinding.wearBtn.text = when {
            chosen == null -> "选择挂件"
            chosen.id == user?.avatarPendantId -> "取消佩戴"
            else -> "佩戴"
        }
    }
}
