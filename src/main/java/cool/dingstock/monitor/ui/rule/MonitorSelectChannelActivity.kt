/*
 * Lists the channels the user subscribed (a page at a time, through SelectChannelViewModule's
 * monitorApi) with whether each has keyword and size rules. Pull to refresh reloads the first page;
 * a tap on a row opens that channel's rule screen (/monitor/setting_rule with its channelId). A
 * rule saved there comes back as EventMonitorRuleSetting and redraws that row's states.
 */
package cool.dingstock.monitor.ui.rule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.monitor.PushManagerEntity
import cool.dalrora.appbase.entity.event.monitor.EventMonitorRuleSetting
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.monitor.databinding.ActivityMonitorSelectChannelBinding
import cool.dingstock.monitor.databinding.ItemRuleChannelBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteBuilder
import router.RouterHost

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/select_channel"])
class MonitorSelectChannelActivity : VMBindingActivity<SelectChannelViewModule, ActivityMonitorSelectChannelBinding>() {

    companion object {
        const val SETTING_RULE = RouterHost.BASE_URI + "/monitor/setting_rule"
    }

    /** Rule states by channel id, from rules saved while this screen is open: keyword flag, size flag. */
    private val ruleStates = HashMap<String, EventMonitorRuleSetting>()

    private var nextKey: Long? = null

    private val channelAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("自定义规则")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        channelAdapter.addItemBinder(PushManagerEntity::class.java, RuleChannelItemBinder())
        channelAdapter.setEmptyView(CommonEmptyView(this, "还没有订阅渠道", true, false))
        channelAdapter.loadMoreModule.setOnLoadMoreListener { loadChannels(nextKey) }
        viewBinding.channelRv.layoutManager = LinearLayoutManager(this)
        viewBinding.channelRv.adapter = channelAdapter
        viewBinding.refreshLayout.setOnRefreshListener { loadChannels(null) }
        EventBus.getDefault().register(this)
        showLoadingView()
        loadChannels(null)
    }

    private fun loadChannels(key: Long?) {
        viewModel.addDisposable(viewModel.monitorApi.fetchRuleChannel(key).subscribe({
            hideLoadingView()
            viewBinding.refreshLayout.finishRefresh()
            if (it.err) {
                showToastShort(it.msg)
                channelAdapter.loadMoreModule.loadMoreFail()
                return@subscribe
            }
            val channels = it.res?.list ?: arrayListOf()
            if (key == null) channelAdapter.setList(channels) else channelAdapter.addData(channels)
            nextKey = it.res?.nextKey
            if (nextKey == null) channelAdapter.loadMoreModule.loadMoreEnd(true)
            else channelAdapter.loadMoreModule.loadMoreComplete()
        }, {
            hideLoadingView()
            viewBinding.refreshLayout.finishRefresh()
            showToastShort(it.message)
            channelAdapter.loadMoreModule.loadMoreFail()
        }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRuleSaved(event: EventMonitorRuleSetting) {
        ruleStates[event.channelId] = event
        val index = channelAdapter.data.indexOfFirst { (it as? PushManagerEntity)?.id == event.channelId }
        if (index >= 0) channelAdapter.notifyItemChanged(index + channelAdapter.headerLayoutCount)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initListeners() {
    }

    override fun moduleTag(): String = "MONITOR"

    /** One channel: icon, name, whether keywords and sizes are set; a tap opens its rule screen. */
    inner class RuleChannelItemBinder : BaseViewBindingItemBinder<PushManagerEntity, ItemRuleChannelBinding>() {
        override fun provideViewBinding(parent: ViewGroup, viewType: Int): ItemRuleChannelBinding =
            ItemRuleChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBindView(vb: ItemRuleChannelBinding, data: PushManagerEntity) {
            vb.channelIv.loadRounded(data.iconUrl)
            vb.channelNameTv.text = data.name
            vb.keywordRule.text = "关键词"
            vb.sizeRule.text = "尺码"
            val saved = ruleStates[data.id]
            // Until a rule is saved here, the server's flag says whether the channel has a custom rule.
            val keywordSet = saved?.let { it.keywordSetting == 1 } ?: (data.customRuleEffective == true)
            vb.keywordRuleState.text = if (keywordSet) "已设置" else "未设置"
            vb.sizeRuleState.text = when (saved?.sizeSetting) {
                -1 -> "不支持"
                1 -> "已设置"
                0 -> "未设置"
                else -> if (data.customRuleEffective == true) "已设置" else "未设置"
            }
            vb.root.setOnShakeProofClickListener {
                RouteBuilder(this@MonitorSelectChannelActivity, SETTING_RULE).withParam("channelId", data.id).start()
            }
        }
    }
}
