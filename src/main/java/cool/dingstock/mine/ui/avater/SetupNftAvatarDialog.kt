/*
 * Shows a full-height bottom dialog that embeds the current user's collection space fragment,
 * wires a close button and picks its title by review mode.
 */
package cool.dingstock.mine.ui.avater

import androidx.fragment.app.BaseBottomFullViewBindingFragment
import config.ConfigManager
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.LayoutDialogChooseNftAvatarBinding
import cool.dingstock.mine.ui.index.MineDataCollectionSpaceFragment

class SetupNftAvatarDialog: BaseBottomFullViewBindingFragment<LayoutDialogChooseNftAvatarBinding>() {

    companion object {
        const val TAG = "SetupNftAvatarDialog"
    }

    override fun initDataEvent() {
        val user = DcAccountManager.getCurrentUser()
        // The fragment is added synchronously without the state-loss check, and a missing user
        // passes a null id.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_content, MineDataCollectionSpaceFragment.newInstance(user?.id, true))
            .commitNowAllowingStateLoss()

        // Dismissing also skips the state-saved check, matching the commit above.
        viewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Review builds show a different title
        viewBinding.tvTitle.text = if(ConfigManager.getInstance().isReview()) "设置数潮头像" else "我的数字藏品头像"

    }
}
