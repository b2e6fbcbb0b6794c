package cool.dingstock.appbase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cool.dalrora.appbase.viewmodel.EIndexTab
import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.entity.bean.score.MineScoreInfoEntity
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.appbase.net.api.mine.MineApi
import javax.inject.Inject

/**
 * State the home screen shares with its tab pages (one instance per activity): the selected bottom
 * tab, the sale page's top tab and pager position, and the scroll signals between them.
 */
class HomeIndexViewModel : ViewModel() {

    /** The top tabs of the sale page. */
    enum class RaffleTopTab { Recommend, SHOES, SneakersCalendar, Fashion, H5, Digital, Oversea, TidePlay }

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var homeApi: HomeApi

    @Inject
    lateinit var accountApi: AccountApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }

    /** The bottom tab shown; the home screen posts it when the user picks a tab. */
    val selectedTab = MutableLiveData<EIndexTab>()

    /** A bottom tab picked again while shown: its page scrolls back to the top. */
    val scrollTopTab = MutableLiveData<EIndexTab>()

    private val currentTabData = MutableLiveData(RaffleTopTab.Recommend)
    private var currentTab = RaffleTopTab.Recommend
    private var pageIndex = 0
    private val longOutLiveData = MutableLiveData<Boolean>()
    private val scrollToTop = MutableLiveData<Boolean>()
    private val backTopVisible = MutableLiveData<Boolean>()
    private val listScrolled = MutableLiveData<Boolean>()
    private val scrolledPastHeader = MutableLiveData<Boolean>()

    fun getCurrentTab(): RaffleTopTab = currentTab

    /** Changes the sale page's top tab and tells its observers. */
    fun setCurrentTab(tab: RaffleTopTab) {
        currentTab = tab
        currentTabData.value = tab
    }

    /** Changes the sale page's top tab without telling anyone. */
    fun setCurrentTabSilently(tab: RaffleTopTab) {
        currentTab = tab
    }

    fun currentTabLiveData(): LiveData<RaffleTopTab> = currentTabData

    fun getPageIndex(): Int = pageIndex

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    /** Emits when the user has been away long enough that the sale page goes back to its first page. */
    fun getLongOutLiveData(): MutableLiveData<Boolean> = longOutLiveData

    /** Emits when the shown page should scroll back to its top. */
    fun scrollToTopEvent(): MutableLiveData<Boolean> = scrollToTop

    fun setBackTopVisible(visible: Boolean) {
        if (backTopVisible.value != visible) backTopVisible.value = visible
    }

    fun backTopVisibleLiveData(): LiveData<Boolean> = backTopVisible

    /** Whether the list of the shown page has scrolled past its first screen. */
    fun onListScrolled(pastFirstScreen: Boolean) {
        if (listScrolled.value != pastFirstScreen) listScrolled.value = pastFirstScreen
    }

    fun listScrolledLiveData(): LiveData<Boolean> = listScrolled

    fun setScrolledPastHeader(past: Boolean) {
        if (scrolledPastHeader.value != past) scrolledPastHeader.value = past
    }

    fun scrolledPastHeaderLiveData(): LiveData<Boolean> = scrolledPastHeader

    /** The signed-in user's points as the mine page last read them (null before that). */
    private var scoreInfo: MineScoreInfoEntity? = null

    fun getScoreInfo(): MineScoreInfoEntity? = scoreInfo

    fun setScoreInfo(info: MineScoreInfoEntity?) {
        scoreInfo = info
    }
}
