/*
 * Renders one privilege tab with a title and an image. VipPrivilegeView creates one of these per
 * entry and toggles isSelected on it to mark the current banner page.
 */
package cool.dingstock.mine.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cool.dingstock.appbase.entity.bean.mine.VipPrivilegeEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.UserItemVipPrivilegeBinding
import androidx.constraintlayout.widget.ConstraintLayout

class VipPrivilegeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val rootView: View = inflate(context, R.layout.user_item_vip_privilege, this)
    private val binding: UserItemVipPrivilegeBinding =
        UserItemVipPrivilegeBinding.bind(rootView)


    /**
     * Can be called again to rebind, because the title text and the categoryUrl image are replaced
     * on each call.
     */
    fun setupData(data: VipPrivilegeEntity) {
        binding.tvTitle.text = data.title
        binding.ivBottom.loadWithPlaceholder(data.categoryUrl)
    }

}
