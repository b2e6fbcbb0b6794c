/*
 * One channel's rule: its keywords (a flow of tags, each with a delete mark, and an add button
 * that asks for a new keyword) and the sizes it offers (a grid led by "全部"). The channel is the
 * link's channelId. Every edit goes into the view model's saveRule, which saves the rule once edits
 * settle. Choosing "全部" clears the other sizes, choosing a size clears "全部", and with no size
 * left "全部" is chosen again. A channel that offers no sizes shows its sizes disabled.
 */
package cool.dingstock.monitor.ui.rule

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.monitor.MonitorRuleBean
import cool.dingstock.appbase.entity.bean.monitor.MonitorSaveRuleBean
import cool.dingstock.appbase.entity.bean.sku.Size
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.dialog.InputDialog
import cool.dingstock.monitor.adapter.item.SkuSizeItemBinder
import cool.dalrora.monitor.databinding.ActivityChannelRuleSettingBinding
import cool.dingstock.monitor.databinding.ItemAddKeywordBinding
import cool.dingstock.monitor.databinding.ItemKeywordBinding

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/setting_rule"])
class MonitorSettingRuleActivity : VMBindingActivity<SettingRuleViewModel, ActivityChannelRuleSettingBinding>() {

    private val keywords = ArrayList<String>()

    private val sizeItemBinder = SkuSizeItemBinder()
    private val sizeAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("自定义规则")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        viewBinding.keywordExplainTv.text = "关键词：推送内容含任一关键词时才提醒"
        viewBinding.sizeTitleTv.text = "尺码"
        viewBinding.tvHint.text = "修改后自动保存"
        sizeAdapter.addItemBinder(Size::class.java, sizeItemBinder)
        sizeItemBinder.setOnItemClick { _, _, position -> onSizeClick(position) }
        viewBinding.sizeRv.layoutManager = GridLayoutManager(this, 4)
        viewBinding.sizeRv.adapter = sizeAdapter
        viewModel.channelId.value = uri?.getQueryParameter("channelId") ?: intent.getStringExtra("channelId")
        viewModel.ruleLiveData.observe(this) { showRule(it) }
        showLoadingView()
        viewModel.getChannelRule()
    }

    private fun showRule(rule: MonitorRuleBean) {
        hideLoadingView()
        keywords.clear()
        keywords.addAll(rule.keywords ?: arrayListOf())
        showKeywords()
        sizeItemBinder.sizeSupport = rule.sizeSupport
        viewBinding.sizeExplainTv.text = if (rule.sizeSupport) "只提醒所选尺码" else "该渠道不支持尺码筛选"
        sizeAdapter.setList(rule.sizes ?: arrayListOf<Size>())
    }

    private fun showKeywords() {
        val flow = viewBinding.keywordFlow
        flow.removeAllViews()
        val inflater = LayoutInflater.from(this)
        keywords.forEach { keyword ->
            val item = ItemKeywordBinding.inflate(inflater, flow, false)
            item.textView.text = keyword
            item.deleteImage.setOnShakeProofClickListener {
                keywords.remove(keyword)
                showKeywords()
                ruleChanged()
            }
            flow.addView(item.root)
        }
        val add = ItemAddKeywordBinding.inflate(inflater, flow, false)
        add.addButton.text = "+ 添加"
        add.addButton.setOnShakeProofClickListener { askKeyword() }
        flow.addView(add.root)
    }

    private fun askKeyword() {
        InputDialog.builder(this)
            .title("添加关键词")
            .hint("输入关键词")
            .positiveButton("添加") { text, dialog ->
                val keyword = text?.trim() ?: ""
                if (keyword.isNotEmpty() && !keywords.contains(keyword)) {
                    keywords.add(keyword)
                    showKeywords()
                    ruleChanged()
                }
                dialog.dismiss()
            }
            .negativeButton("取消") { _, dialog -> dialog.dismiss() }
            .show()
    }

    private fun onSizeClick(position: Int) {
        if (!sizeItemBinder.sizeSupport) return
        val sizes = sizeAdapter.data.filterIsInstance<Size>()
        val size = sizes.getOrNull(position) ?: return
        if (position == 0) {
            sizes.forEach { it.selected = false }
            size.selected = true
        } else {
            size.selected = !size.selected
            sizes[0].selected = sizes.drop(1).none { it.selected }
        }
        sizeAdapter.notifyDataSetChanged()
        ruleChanged()
    }

    /** Hands the edited rule to the view model, which saves it once edits stop. */
    private fun ruleChanged() {
        val chosen = sizeAdapter.data.filterIsInstance<Size>().drop(1).filter { it.selected }.map { it.size }
        viewModel.saveRule.value = MonitorSaveRuleBean(viewModel.channelId.value ?: "", ArrayList(keywords), chosen)
    }

    override fun initListeners() {
    }

    override fun moduleTag(): String = "MONITOR"
}
