/*
 * Runs the search screen: a search box, a panel of recent-search chips, and a five-tab result
 * pager. Pressing the keyboard's search action or tapping a chip calls search(), which hides the
 * keyboard, swaps the history panel for the results, passes the keyword to SearchIndexModel and
 * returns the pager to the first tab. The model's historyLiveData rebuilds the chips, and
 * typeLiveData moves the pager to the tab for a result type. initHistory must run before initTabs
 * and the type observer because it assigns searchIndexModel, which the text watcher also reads.
 */
package cool.dingstock.search.activity.search_index

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.VPLessViewAdapter
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.KeyboardUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.search.R
import cool.dingstock.search.databinding.ActivitySearchIndexBinding
import cool.dingstock.search.fragment.search_result.SearchResultFragment
import app.dialog2.CommonDialog
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter as ScaleTitleAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@RouterUri(
    scheme = "https",
    host = "app.example",
    path = ["/search/index"]
)
class SearchIndexActivity : VMBindingActivity<SearchIndexModel, ActivitySearchIndexBinding>() {

    /**
     * Assigned in initHistory through ViewModelProvider, so it is the same instance for this
     * activity across observers; reading it before that call throws.
     */
    lateinit var searchIndexModel: SearchIndexModel

    /**
     * Index of the visible result page; the page-change listener and selectTab keep it updated,
     * and initTabs resets it to 0 if it is past the last tab.
     */
    private var currentPosition = 0
    private var pagerAdapter: VPLessViewAdapter? = null
    /**
     * Parallel to tabFragments: index i holds the title of fragment i, and the same indices 0 to 4
     * are used by the typeLiveData observer.
     */
    private val tabTitles: MutableList<String> = mutableListOf()
    private val tabFragments: MutableList<BaseFragment> = mutableListOf()

    override fun moduleTag() = "search"

    override fun initListeners() {
        getViewBinding().rightFra.setOnClickListener { closePage() }

        //将输入框输入变化于按钮显示绑定起来
        getViewBinding().searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while there is text; a null Editable counts as length
                // 0.
                getViewBinding().delIv.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
                // Emptying the box returns to the history view: results are always hidden, but the
                // history panel is shown only if stored history parses to a non-empty list.
                if (s?.length == 0) {
                    if (searchIndexModel.hasHistory()) {
                        getViewBinding().historyLayer.visibility = View.VISIBLE
                    }
                    getViewBinding().searchResultGroup.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Returns true only for the search action, which consumes it; other actions return false
        // and get default handling. Input is trimmed, so whitespace alone shows the prompt toast
        // and no search runs.
        getViewBinding().searchEdit.setOnEditorActionListener { textView, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                val input = textView.text.toString().trim()
                if (input.isNotEmpty()) {
                    search(input)
                    AnalyticsTracker.onEvent("ClickSearch", "点击搜索按钮")
                } else {
                    ToastHelper.getInstance().show(this, "请输入想搜索的词")
                }
                true
            } else false
        }

        getViewBinding().delIv.setOnClickListener { clearSearchText() }

        // Clearing history goes through a confirmation dialog and only its confirm button calls
        // confirmClearHistory.
        getViewBinding().delHistory.setOnClickListener { showClearDialog() }
    }

    private fun showClearDialog() {
        CommonDialog.Builder(this)
            .withContent("确认删除全部历史记录？")
            .withConfirmTxt("确认")
            .withCancelTxt("取消")
            .withConfirmClickListener { confirmClearHistory() }
            .build()
            .show()
    }

    private fun confirmClearHistory(){
        // The model posts an empty list, and the history observer then removes every chip.
        searchIndexModel.clearHistory()
    }

    private fun closePage() {
        finish()
    }

    private fun clearSearchText() {
        getViewBinding().searchEdit.setText("")
    }

    /**
     * 初始化历史记录
     */
    private fun initHistory() {
        searchIndexModel = ViewModelProvider(this).get(SearchIndexModel::class.java)
        // Every emission removes all chips and inflates one per entry in list order, newest first
        // as the model stores it. The delete button and history title are toggled only while the
        // history panel is visible.
        searchIndexModel.historyLiveData.observe(this, Observer { it ->
            getViewBinding().historyFollowLayout.removeAllViews()
            if (getViewBinding().historyLayer.visibility == View.VISIBLE) {
                getViewBinding().delHistory.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                getViewBinding().historyTitleTv.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
            it.forEach {
                //将历史记录显示出来
                val tv = LayoutInflater.from(this).inflate(R.layout.search_history_item, getViewBinding().historyFollowLayout, false) as? TextView
                // Copies the chip text into the box with the cursor at the end, then searches; the
                // model's save moves that entry to the front of history.
                tv?.setOnClickListener {
                    getViewBinding().searchEdit.setText(tv.text)
                    getViewBinding().searchEdit.setSelection(tv.text.length)
                    search(tv.text.toString())
                    AnalyticsTracker.onEvent("ClickSearch", "点击历史搜索内容")
                }
                tv?.text = it
                getViewBinding().historyFollowLayout.addView(tv)
            }
        })
        // Called after the observer is registered, so the posted list reaches the chip layout.
        searchIndexModel.loadHistory()
    }

    /**
     * 初始化五个tab
     */
    private fun initTabs() {
        // The adapter holds the tabFragments list, which is filled below; notifyDataSetChanged at
        // the end makes it see the five fragments.
        pagerAdapter = VPLessViewAdapter(supportFragmentManager, tabFragments)
        tabTitles.add("综合")
        tabTitles.add("球鞋")
        tabTitles.add("动态")
        tabTitles.add("用户")
        tabTitles.add("话题")
        tabFragments.add(SearchResultFragment.create(SearchResultFragment.Type.All))
        tabFragments.add(SearchResultFragment.create(SearchResultFragment.Type.Sneakers))
        tabFragments.add(SearchResultFragment.create(SearchResultFragment.Type.Dynamic))
        tabFragments.add(SearchResultFragment.create(SearchResultFragment.Type.User))
        tabFragments.add(SearchResultFragment.create(SearchResultFragment.Type.Talk))
        val context = context
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the five titles evenly across the indicator width.
        commonNavigator.isAdjustMode = true
        val scaleTitleAdapter = ScaleTitleAdapter(tabTitles)
        scaleTitleAdapter.setIndicator(getCompatColor(R.color.color_25262a), SizeUtils.dp2px(10f), SizeUtils.dp2px(1f))
        scaleTitleAdapter.setNormalColor(getCompatColor(R.color.c9fa5b3))
        scaleTitleAdapter.setSelectedColor(getCompatColor(R.color.color_25262a))
        scaleTitleAdapter.setTextSize(14f, 14f)
        scaleTitleAdapter.setTitlePadding(SizeUtils.dp2px(14f))
        scaleTitleAdapter.setOnTabClickListener { selectTab(it) }
        commonNavigator.adapter = scaleTitleAdapter
        getViewBinding().searchResultTab.setNavigator(commonNavigator)
        val viewPagerHelper = getViewBinding().searchResultVp
        // Forwards pager scroll and selection events to the tab indicator so it follows swipes,
        // and records the selected page.
        viewPagerHelper.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                getViewBinding().searchResultTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                getViewBinding().searchResultTab.onPageSelected(position)
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                getViewBinding().searchResultTab.onPageScrollStateChanged(state)
            }
        })
        // Guards against a stored index beyond the last tab, e.g. 7 with 5 tabs becomes 0.
        if (currentPosition > tabFragments.size - 1) {
            currentPosition = 0
        }
        getViewBinding().searchResultVp.apply {
            setAdapter(pagerAdapter)
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            setCurrentItem(currentPosition, false)
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun selectTab(position: Int) {
        // Switches pages without animation; onPageSelected will also store the position.
        getViewBinding().searchResultVp.setCurrentItem(position, false)
        currentPosition = position
    }

    /**
     * 搜索
     */
    private fun search(text: String) {
        KeyboardUtils.hideKeyboard(this@SearchIndexActivity, window.decorView)
        // Hides history and shows the results before the model is updated, then always resets to
        // tab 0 whatever tab was showing.
        getViewBinding().historyLayer.visibility = View.GONE
        getViewBinding().searchResultGroup.visibility = View.VISIBLE
        searchIndexModel.search(text)
        getViewBinding().searchResultVp.setCurrentItem(0, false)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Must come first: it creates searchIndexModel, which the observer below uses.
        initHistory()
        initTabs()
        searchIndexModel.typeLiveData.observe(this, Observer {
            // Tab indices follow the order in initTabs: Sneakers 1, Dynamic 2, User 3, Talk 4. Any
            // other value, including null or All, leaves the page unchanged.
            when (it) {
                SearchResultFragment.Type.Sneakers -> {
                    getViewBinding().searchResultVp.setCurrentItem(1, false)
                }

                SearchResultFragment.Type.Dynamic -> {
                    getViewBinding().searchResultVp.setCurrentItem(2, false)
                }

                SearchResultFragment.Type.User -> {
                    getViewBinding().searchResultVp.setCurrentItem(3, false)
                }

                SearchResultFragment.Type.Talk -> {
                    getViewBinding().searchResultVp.setCurrentItem(4, false)
                }
                else -> {}
            }
        })
    }


}
