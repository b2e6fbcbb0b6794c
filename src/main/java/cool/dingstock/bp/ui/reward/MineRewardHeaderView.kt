/*
 * Shows a reward summary header whose four amounts come from a MineRewardEntity, and whose
 * withdrawal button opens the withdrawal screen. setData fills the texts and rebinds the button,
 * so the button uses the entity from the latest call, and setEmpty only toggles the title layer.
 */
package cool.dingstock.bp.ui.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.entity.bean.home.bp.MineRewardEntity
import cool.dingstock.appbase.ext.resolveBinding
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.bp.databinding.MineRewardHeaderViewLayoutBinding
import router.RouteBuilder

class MineRewardHeaderView(context: Context) : FrameLayout(context) {

    /**
     * The layout is inflated straight into this FrameLayout as its child.
     */
    val binding: MineRewardHeaderViewLayoutBinding = LayoutInflater.from(context).let { inflater ->
        resolveBinding(lazy { MineRewardHeaderViewLayoutBinding.inflate(inflater, this, true) }) as MineRewardHeaderViewLayoutBinding
    }

    private fun onWithdrawClick(entity: MineRewardEntity, view: View) {
        // The current balance is passed as the maximum amount, turned into a string.
        RouteBuilder(context, HomeConstant.Uri.MINE_WITHDRAWAL)
            .withParam("maxAmount", entity.balance.toString())
            .start()
    }

    fun setData(entity: MineRewardEntity) {
        // Each amount is shown with two decimals in the default locale, so 3.456 is shown as
        // "3.46".
        binding.enableWithdrawalText.text = String.format("%.2f", entity.balance)
        binding.cumulativeText.text = String.format("%.2f", entity.rewards)
        binding.withdrawaledText.text = String.format("%.2f", entity.withdrawal)
        binding.notIssueText.text = String.format("%.2f", entity.ungiven)
        // The listener is replaced on every call, so a tap always uses the entity from the most
        // recent setData.
        binding.withdrawalButton.setOnClickListener { onWithdrawClick(entity, it) }
    }

    fun setEmpty(isEmpty: Boolean) {
        binding.titleLayer.setGoneIf(isEmpty)
    }

}
