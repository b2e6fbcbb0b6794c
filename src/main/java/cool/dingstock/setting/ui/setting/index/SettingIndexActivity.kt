/*
 * The settings home (/setting/index), opened from the user tab's settings entry. Its rows come
 * from the settings file (SettingHelper.loadSettingItems): a header per section, a row per item
 * whose tap opens the item's link through the router. A signed-in user also gets the sign-out
 * footer, which signs out on the server and in the app and closes the screen. The list is built
 * again on each return to the screen, so a sign-in or sign-out elsewhere shows.
 */
package cool.dingstock.setting.ui.setting.index

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.helper.SettingHelper
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem
import cool.dingstock.uicommon.setting.adapter.SettingIndexHead
import cool.dingstock.uicommon.setting.adapter.SettingIndexItem
import cool.dingstock.uicommon.setting.adapter.SettingLogoutFoot
import cool.dingstock.uicommon.setting.databinding.SettingActivityIndexBinding

@RouterUri(
    path = ["/setting/index"],
    scheme = "https",
    host = "app.shop.example"
)
class SettingIndexActivity : VMBindingActivity<SettingIndexViewModel, SettingActivityIndexBinding>() {

    private val adapter = BaseRVAdapter<BaseItem<*, *>>()

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.indexRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.indexRecyclerView.adapter = adapter
    }

    override fun initListeners() {
        adapter.setOnItemClickListener { item, _, _ ->
            if (item is SettingIndexItem) {
                val link = item.data.actionType
                if (!TextUtils.isEmpty(link)) DcRouter(link).start()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showItems()
    }

    private fun showItems() {
        val items = ArrayList<BaseItem<*, *>>()
        SettingHelper.getInstance().loadSettingItems()?.forEach { section ->
            if (!TextUtils.isEmpty(section.header)) items.add(SettingIndexHead(section.header))
            val rows = section.items ?: emptyList()
            rows.forEachIndexed { i, bean ->
                val row = SettingIndexItem(bean)
                row.topItem = i == 0
                row.bottomItem = i == rows.size - 1
                items.add(row)
            }
        }
        if (DcAccountManager.isLoggedIn()) {
            val foot = SettingLogoutFoot("")
            foot.setLogoutListener { signOut() }
            items.add(foot)
        }
        adapter.setList(items)
    }

    private fun signOut() {
        showLoadingDialog()
        viewModel.addDisposable(viewModel.accountApi.logout().subscribe({
            hideLoadingDialog()
            if (it.err) {
                showToastShort(it.msg)
            } else {
                DcAccountManager.logout()
                finish()
            }
        }, {
            hideLoadingDialog()
            showToastShort(it.message)
        }))
    }
}
