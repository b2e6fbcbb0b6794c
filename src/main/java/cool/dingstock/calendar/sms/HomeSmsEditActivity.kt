/*
 * Edits the SMS registration fields of one raffle (extra "raffle", the raffle's JSON, as the raffle
 * detail passes it): a header a section, then a row a field. Each row keeps what is typed under
 * its field's key (HomeRaffleFieldItem), so the values come back the next time; the footer's
 * action closes the page.
 */
package cool.dingstock.calendar.sms

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem
import cool.dingstock.calendar.R
import cool.dingstock.calendar.adapter.footer.HomeRaffleFiledFoot
import cool.dingstock.calendar.adapter.head.HomeRaffleFiledHead
import cool.dingstock.calendar.databinding.HomeActivitySmsEditLayoutBinding
import cool.dingstock.calendar.item.HomeRaffleFieldItem
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle
import json.JsonUtils

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/product/raffle/sms"])
class HomeSmsEditActivity : VMBindingActivity<BaseViewModel, HomeActivitySmsEditLayoutBinding>() {

    private var raffle: HomeRaffle? = null
    private val adapter = BaseRVAdapter<BaseItem<*, *>>()

    override fun moduleTag(): String = "HOME"

    override fun initBundleData() {
        val json = intent.getStringExtra("raffle")
        if (!json.isNullOrEmpty()) {
            raffle = JsonUtils.fromJson(json, HomeRaffle::class.java)
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.homeActivitySmsEditTitleBar.setTitle(R.string.calendar_sms_edit_title)
        viewBinding.homeActivitySmsEditTitleBar.setLeftOnClickListener { finish() }
        viewBinding.homeActivitySmsEditRv.layoutManager = LinearLayoutManager(this)
        viewBinding.homeActivitySmsEditRv.adapter = adapter
        val items = ArrayList<BaseItem<*, *>>()
        raffle?.sms?.sections?.forEach { section ->
            section.header?.let { items.add(HomeRaffleFiledHead(it)) }
            section.fields?.forEach { items.add(HomeRaffleFieldItem(it)) }
        }
        if (items.isEmpty()) {
            showEmptyView()
            return
        }
        val foot = HomeRaffleFiledFoot(raffle?.objectId ?: "")
        foot.setActionClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        items.add(foot)
        adapter.setItems(items)
    }
}
