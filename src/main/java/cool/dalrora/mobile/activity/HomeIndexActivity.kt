/*
 * The home screen: a bottom tab per entry of HomeHelper.getHomeTabs (read from the tab data files),
 * each tab showing its part's page (home, sale, monitor, mine), and a drawer with the mine menu.
 * The tab to open comes from the "id" of the request that opened the screen, else from
 * IndexTabViewModel (monitor first or home). On opening it starts the pop-up chain (PopManager).
 */
package cool.dalrora.mobile.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dalrora.raffle.ui.index.HomeSaleFragment
import cool.dalrora.appbase.viewmodel.EIndexTab
import cool.dalrora.appbase.viewmodel.IndexTabViewModel
import cool.dingstock.appbase.net.api.home.HomeHelper
import cool.dingstock.appbase.pop.PopManager
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.home.fragment.HomeFragment
import cool.dingstock.mine.fragment.MineFragment
import cool.dingstock.monitor.center.MonitorIndexFragment
import cool.dingstock.mobile.databinding.HomeActivityIndexBinding
import cool.dingstock.mobile.databinding.HomeItemTabBadgeBinding
import cool.dingstock.mobile.databinding.LayoutDrawerMineBinding
import router.RouterHost

class HomeIndexActivity : AppCompatActivity() {

    /*
     * Fields of the older ButterKnife binding (HomeIndexActivity_ViewBinding). The screen is bound
     * through HomeActivityIndexBinding, which fills the tab bar and the drawer; the older drawer
     * list (leftLayer, leftRv) is not part of the current layout.
     */
    @JvmField
    var tableLayout: TabLayout? = null

    @JvmField
    var drawerLayout: DrawerLayout? = null

    @JvmField
    var leftLayer: LinearLayout? = null

    @JvmField
    var leftRv: RecyclerView? = null

    private lateinit var binding: HomeActivityIndexBinding
    private val tabIds = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityIndexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tableLayout = binding.bottomTabLayout
        drawerLayout = binding.drawerLayout
        initDrawer()
        initTabs()
        selectTab(requestedTabId(intent))
        PopManager().startPopChain(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        selectTab(requestedTabId(intent))
    }

    private fun initTabs() {
        val tabLayout = binding.bottomTabLayout
        HomeHelper.getInstance().homeTabs?.forEach { tab ->
            val item = HomeItemTabBadgeBinding.inflate(layoutInflater)
            item.tabTitle.text = tab.tabText
            val icon = resources.getIdentifier(tab.tabIconRes ?: "", "drawable", packageName)
            if (icon != 0) {
                item.tabIcon.setImageResource(icon)
            }
            item.unreadTag.visibility = View.GONE
            tabIds.add(tab.tabId)
            tabLayout.addTab(tabLayout.newTab().setCustomView(item.root).setTag(tab.tabId), false)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.tag as String)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun requestedTabId(intent: Intent?): String {
        return intent?.getStringExtra("id")
            ?: intent?.data?.getQueryParameter("id")
            ?: IndexTabViewModel().currentTab.Id
    }

    private fun selectTab(tabId: String) {
        val index = tabIds.indexOf(tabId).coerceAtLeast(0)
        val tab = binding.bottomTabLayout.getTabAt(index) ?: return
        if (tab.isSelected) {
            showTab(tab.tag as String)
        } else {
            tab.select()
        }
    }

    /** Shows the tab's page, made once and then kept, hiding the others. */
    private fun showTab(tabId: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (fragment in fm.fragments) {
            if (fragment.tag != tabId) {
                transaction.hide(fragment)
            }
        }
        val shown = fm.findFragmentByTag(tabId)
        if (shown == null) {
            transaction.add(binding.containerView.id, fragmentFor(tabId), tabId)
        } else {
            transaction.show(shown)
        }
        transaction.commitNowAllowingStateLoss()
    }

    private fun fragmentFor(tabId: String): Fragment {
        val fragment: Fragment? = when (tabId) {
            EIndexTab.HOME.Id -> HomeFragment()
            EIndexTab.SALE.Id -> HomeSaleFragment()
            EIndexTab.MONITOR.Id -> MonitorIndexFragment()
            EIndexTab.PROFILE.Id -> MineFragment()
            else -> null
        }
        return fragment ?: Fragment()
    }

    private fun initDrawer() {
        val drawer = LayoutDrawerMineBinding.inflate(layoutInflater, binding.leftLayer, true)
        drawer.settingLayout.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            DcUriRequest(this, RouterHost.baseUri() + "/setting/index").start()
        }
    }
}
